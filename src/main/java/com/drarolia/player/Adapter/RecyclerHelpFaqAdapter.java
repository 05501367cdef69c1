/*
 * Lists help center entries in recycler_help_center rows in one of two modes, chosen by which list
 * is non-null, with the category list checked first. In category mode each row shows a main title
 * and expands into a nested RecyclerHelpFaqDetailAdapter of its sub entries. In FAQ mode each row
 * shows a title and, when expanded, fetches the answer through RetrofitSender's customer_faq call
 * and renders it into a WebView with CommonStatic.SetWebView. Expansion state lives in the arrow
 * ImageView's tag: null before the first expansion, the up-arrow drawable id while open and the
 * down-arrow id after a collapse.
 */
package com.drarolia.player.Adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Model.FaqCategoryModel;
import com.drarolia.player.Model.FaqListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.ViewHolder.HelpCenterViewHolder;
import com.drarolia.player.common.CommonStatic;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class RecyclerHelpFaqAdapter extends RecyclerView.Adapter<HelpCenterViewHolder> {

    Activity activity;
    /**
     * When categoryArrayList is non-null it drives the adapter and faqsArrayList is ignored.
     */
    ArrayList<FaqCategoryModel.Category> categoryArrayList;
    ArrayList<FaqListModel.Faqs> faqsArrayList;
    /**
     * When true, FAQ rows request and show their answer as soon as they are bound, without a
     * click; it has no effect in category mode.
     */
    boolean open;

    public RecyclerHelpFaqAdapter(Activity activity, ArrayList<FaqCategoryModel.Category> categoryArrayList, ArrayList<FaqListModel.Faqs> faqsArrayList, Boolean open){
        this.activity = activity;
        this.categoryArrayList = categoryArrayList;
        this.faqsArrayList = faqsArrayList;
        this.open = open;
    }

    @NotNull
    @Override
    public HelpCenterViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recycler_help_center, viewGroup, false);
        return new HelpCenterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull HelpCenterViewHolder viewHolder, int i) {
        // Every bind resets the arrow tag, icon and nested list visibility, so a recycled holder
        // starts collapsed whatever state its previous row had.
        if(categoryArrayList != null){
            FaqCategoryModel.Category category = categoryArrayList.get(i);
            viewHolder.recyclerHelpCenterText.setText(category.main_title);
            viewHolder.recyclerHelpCenterArrow.setTag(null);
            viewHolder.recyclerHelpCenterArrow.setImageResource(R.drawable.small_down_arrow_gray_svg);
            viewHolder.recyclerHelpCenterRecycler.setVisibility(View.GONE);
            viewHolder.recyclerHelpCenterRecycler.setHasFixedSize(true);
            viewHolder.recyclerHelpCenterRecycler.setLayoutManager(new LinearLayoutManager(activity));

            // A new nested adapter is built on every bind from the category's subs and main_code,
            // which the nested rows pass on when they open a detail screen.
            RecyclerHelpFaqDetailAdapter adapter = new RecyclerHelpFaqDetailAdapter(activity, category.subs, category.main_code);
            viewHolder.recyclerHelpCenterRecycler.setAdapter(adapter);

            // Category toggle: a null or down-arrow tag expands the row (up icon, nested list
            // visible) and an up-arrow tag collapses it (down icon, list GONE), so clicks
            // alternate open and closed starting from open.
            viewHolder.recyclerHelpCenterRelative.setOnClickListener(view -> {
                if(viewHolder.recyclerHelpCenterArrow.getTag() == null){
                    viewHolder.recyclerHelpCenterArrow.setTag(R.drawable.small_up_arrow_gray_svg);
                    viewHolder.recyclerHelpCenterArrow.setImageResource(R.drawable.small_up_arrow_gray_svg);
                    viewHolder.recyclerHelpCenterRecycler.setVisibility(View.VISIBLE);
                }else{
                    if(((int) viewHolder.recyclerHelpCenterArrow.getTag()) != R.drawable.small_down_arrow_gray_svg){
                        viewHolder.recyclerHelpCenterArrow.setTag(R.drawable.small_down_arrow_gray_svg);
                        viewHolder.recyclerHelpCenterArrow.setImageResource(R.drawable.small_down_arrow_gray_svg);
                        viewHolder.recyclerHelpCenterRecycler.setVisibility(View.GONE);
                    }else{
                        viewHolder.recyclerHelpCenterArrow.setTag(R.drawable.small_up_arrow_gray_svg);
                        viewHolder.recyclerHelpCenterArrow.setImageResource(R.drawable.small_up_arrow_gray_svg);
                        viewHolder.recyclerHelpCenterRecycler.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else if(faqsArrayList != null){
            // FAQ mode resets the arrow and hides both the answer layout and
            // recyclerHelpCenterView; the tag stays null until a fetch succeeds.
            FaqListModel.Faqs faqs = faqsArrayList.get(i);
            viewHolder.recyclerHelpCenterText.setText(faqs.title);
            viewHolder.recyclerHelpCenterArrow.setTag(null);
            viewHolder.recyclerHelpCenterArrow.setImageResource(R.drawable.small_down_arrow_gray_svg);
            viewHolder.recyclerHelpCenterLayout.setVisibility(View.GONE);
            viewHolder.recyclerHelpCenterView.setVisibility(View.GONE);

            if(open) {
                // The request is asynchronous, so by the time it returns this holder may have been
                // rebound to another position; the getAdapterPosition check drops such responses
                // instead of writing another row's answer into this holder.
                RetrofitSender.getClient().customer_faq(faqs.faq_num).enqueue(new RetrofitCallBack<ResponseBody>() {
                    @Override
                    protected void onSuccess(Response<ResponseBody> response) {
                        if (viewHolder.getAdapterPosition() != i) return;
                        try {
                            String str = response.body().string();
                            JSONObject jsonObject = new JSONObject(str);
                            // Only result_code "1" opens the row; any other code leaves the tag
                            // and icon unchanged and the row collapsed, and IO or JSON errors are
                            // printed and otherwise ignored.
                            if (jsonObject.get("result_code").equals("1")) {
                                viewHolder.recyclerHelpCenterArrow.setTag(R.drawable.small_up_arrow_gray_svg);
                                viewHolder.recyclerHelpCenterArrow.setImageResource(R.drawable.small_up_arrow_gray_svg);

                                // content_html is preferred; when it is empty or prints as the
                                // text null, the plain content field is shown instead, e.g. a JSON
                                // null in content_html becomes JSONObject.NULL, whose toString is
                                // "null", so content is used.
                                String content = jsonObject.get("content_html").toString();
                                if (TextUtils.isEmpty(content) || content.equals("null")) {
                                    content = jsonObject.get("content").toString();
                                }

                                viewHolder.recyclerHelpCenterLayout.setVisibility(View.VISIBLE);
                                CommonStatic.SetWebView(content, viewHolder.recyclerHelpCenterWebView);
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Only FAQ mode sets the row background; category rows keep whatever the inflated
            // layout provides.
            viewHolder.recyclerHelpCenterRelative.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
            // FAQ click: a null tag (never opened) or a down tag (collapsed) sends a new request
            // and opens the row only after a successful response, while an up tag collapses at
            // once by hiding the answer layout without any request.
            viewHolder.recyclerHelpCenterRelative.setOnClickListener(view -> {
                if(viewHolder.recyclerHelpCenterArrow.getTag() == null){
                    RetrofitSender.getClient().customer_faq(faqs.faq_num).enqueue(new RetrofitCallBack<ResponseBody>() {
                        @Override
                        protected void onSuccess(Response<ResponseBody> response) {
                            if (viewHolder.getAdapterPosition() != i) return;
                            try {
                                String str = response.body().string();
                                JSONObject jsonObject = new JSONObject(str);
                                if(jsonObject.get("result_code").equals("1")){
                                    viewHolder.recyclerHelpCenterArrow.setTag(R.drawable.small_up_arrow_gray_svg);
                                    viewHolder.recyclerHelpCenterArrow.setImageResource(R.drawable.small_up_arrow_gray_svg);

                                    String content = jsonObject.get("content_html").toString();
                                    if(TextUtils.isEmpty(content) || content.equals("null")){
                                        content = jsonObject.get("content").toString();
                                    }

                                    viewHolder.recyclerHelpCenterLayout.setVisibility(View.VISIBLE);
                                    CommonStatic.SetWebView(content, viewHolder.recyclerHelpCenterWebView);
                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }else{
                    // Any non-null tag other than the down-arrow id is the up-arrow id, meaning
                    // the row is open, so this branch collapses it.
                    if(((int) viewHolder.recyclerHelpCenterArrow.getTag()) != R.drawable.small_down_arrow_gray_svg){
                        viewHolder.recyclerHelpCenterArrow.setTag(R.drawable.small_down_arrow_gray_svg);
                        viewHolder.recyclerHelpCenterArrow.setImageResource(R.drawable.small_down_arrow_gray_svg);
                        viewHolder.recyclerHelpCenterLayout.setVisibility(View.GONE);
                    }else{
                        // Reopening after a collapse repeats the same request and handling as the
                        // first expansion rather than showing the content already loaded into the
                        // WebView.
                        RetrofitSender.getClient().customer_faq(faqs.faq_num).enqueue(new RetrofitCallBack<ResponseBody>() {
                            @Override
                            protected void onSuccess(Response<ResponseBody> response) {
                                if (viewHolder.getAdapterPosition() != i) return;
                                try {
                                    String str = response.body().string();
                                    JSONObject jsonObject = new JSONObject(str);
                                    if(jsonObject.get("result_code").equals("1")){
                                        viewHolder.recyclerHelpCenterArrow.setTag(R.drawable.small_up_arrow_gray_svg);
                                        viewHolder.recyclerHelpCenterArrow.setImageResource(R.drawable.small_up_arrow_gray_svg);
                                        String content = jsonObject.get("content_html").toString();

                                        if(TextUtils.isEmpty(content) || content.equals("null")){
                                            content = jsonObject.get("content").toString();
                                        }

                                        viewHolder.recyclerHelpCenterLayout.setVisibility(View.VISIBLE);
                                        CommonStatic.SetWebView(content, viewHolder.recyclerHelpCenterWebView);
                                    }
                                } catch (IOException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the same precedence as binding: the category list when present,
        // otherwise the FAQ list.
        if(categoryArrayList != null){
            return categoryArrayList.size();
        }else{
            return faqsArrayList.size();
        }
    }
}
