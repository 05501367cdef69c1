/*
 * Binds each CommentModel to a comment row and turns taps on the row's controls into Listener
 * calls. onBindViewHolder looks up the author in the map given to setUsers, shows the top-level or
 * the reply avatar depending on isReply, and fills in the like state, the reply label and a body
 * that collapses to four lines. Every clickable child carries the comment_id as its tag. onClick
 * uses that tag to find the model in the current list before calling the listener. setUsers has to
 * be called before rows are bound, because each bind reads the map.
 */
package com.drarolia.player.views.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drarolia.player.Dialog.DialogBottomSheetDefault;
import com.drarolia.player.Model.CommentModel;
import com.drarolia.player.Model.UserModel;
import com.drarolia.player.R;
import com.drarolia.player.common.CommonStatic;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.databinding.ViewHolderCommentFirstBinding;
import com.drarolia.player.views.commom.basic.BasicListAdapter;
import com.drarolia.player.views.commom.basic.BasicViewHolder;
import com.drarolia.player.views.gift.GiftInfoModel;
import com.google.common.base.Optional;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class CommentFragmentAdapterV1 extends BasicListAdapter<CommentModel, RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Implemented by the host. onClick reaches onSelected, onDelete, onModify, like and unLike.
     */
    public interface Listener {
        void doInsert();
        void onSelected(CommentModel model);
        void onDelete(CommentModel model);
        void onModify(CommentModel model);
        void like(CommentModel obj);
        void unLike(CommentModel obj);
    }

    private final Listener listener;
    /**
     * Authors keyed by account_id. A row whose account_id is missing from the map gets no avatar
     * and an empty nickname.
     */
    private Map<String, UserModel> users;
    /**
     * When true, rows are drawn as replies: the reply avatar view is shown and the reply button is
     * hidden.
     */
    private boolean isReply = false;
    /**
     * Identity is comment_id, and content equality compares only the comment text. A like-count
     * change on the same object is therefore not picked up by a diff, so the fragment calls
     * notifyItemChanged for it.
     */
    public static final DiffUtil.ItemCallback<CommentModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<CommentModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull CommentModel oldItem, @NonNull CommentModel newItem) {
            return Objects.equals(oldItem.comment_id, newItem.comment_id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CommentModel oldItem, @NonNull CommentModel newItem) {
            return Objects.equals(oldItem.comment, newItem.comment);
        }
    };


    /**
     * The listener may be null; onClick checks it before each call.
     */
    protected CommentFragmentAdapterV1(Context mContext, Listener listener) {
        super(DIFF_CALLBACK, mContext);
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_comment_first, parent, false);
        return new CommentViewHolderV1(view, mContext);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommentModel model = getItem(position);
        // Null when users has no entry for this account_id.
        UserModel user = users.get(model.account_id);
        ViewHolderCommentFirstBinding binding = ((CommentViewHolderV1) holder).binding;
        // Exactly one of the two avatar views is made visible, so a recycled holder does not keep
        // the other mode's image on screen.
        if (!isReply){
            binding.commentImage.setVisibility(View.VISIBLE);
            binding.commentRepliesImage.setVisibility(View.GONE);
        }else {
            binding.commentImage.setVisibility(View.GONE);
            binding.commentRepliesImage.setVisibility(View.VISIBLE);
        }
        if (user != null){
            ImageView imageView = !isReply ? binding.commentImage : binding.commentRepliesImage;
            Glide.with(mContext).load(user.thumb_bucket_url + "/thumbs/l/" + user.thumb_img).apply(RequestOptions.circleCropTransform()).into(imageView);
            String nickNameTime = String.format("%s · %s", user.name, CommonUtil.TimeChange(mActivity ,model.created));
            binding.commentNickname.setText(nickNameTime);
        }else {
            // Clearing Glide's request and the drawable keeps a recycled holder from showing a
            // previous author's avatar when that earlier load finishes.
            ImageView imageView = !isReply ? binding.commentImage : binding.commentRepliesImage;
            Glide.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
            binding.commentNickname.setText("");
        }
        binding.comment.setText(model.comment);
        // Each branch sets both icons, so a recycled row never keeps an active icon from an
        // earlier comment. Any value other than "like" or "unlike" shows both icons as inactive.
        if (model.user_like.equals("like")){
            binding.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_activate_svg);
            binding.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
        }else if(model.user_like.equals("unlike")){
            binding.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
            binding.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_activate_svg);
        }else {
            binding.commentThumbUpImage.setImageResource(R.drawable.round_thumb_up_svg);
            binding.commentThumbDownImage.setImageResource(R.drawable.round_thumb_down_svg);
        }

        // onClick finds the model through this tag, so every clickable view gets the comment_id.
        binding.like.setTag(model.comment_id);
        binding.like.setOnClickListener(this);
        binding.unlike.setTag(model.comment_id);
        binding.unlike.setOnClickListener(this);
        binding.commentThumbUpText.setText(model.like_count);
        binding.commentThumbDownText.setText(model.unlike_count);

        // reply_count is text. For example, "1" selects the singular string and "3" the plural
        // string, while "0", a negative number or a non-numeric value hides the label.
        // Html.fromHtml renders any markup in the formatted resource.
        try {
            int replyCount = Integer.parseInt(model.reply_count);
            if (replyCount <= 0){
                binding.commentBottomRepliersText.setVisibility(View.GONE);
            }else if (replyCount == 1){
                binding.commentBottomRepliersText.setVisibility(View.VISIBLE);
                binding.commentBottomRepliersText.setText(Html.fromHtml(mActivity.getString(R.string.view_reply,model.reply_count)));
            }else {
                binding.commentBottomRepliersText.setVisibility(View.VISIBLE);
                binding.commentBottomRepliersText.setText(Html.fromHtml(mActivity.getString(R.string.view_replies,model.reply_count)));
            }
        }catch (NumberFormatException e){
            binding.commentBottomRepliersText.setVisibility(View.GONE);
        }



        // Only top-level rows offer the reply button, and onClick treats a tap on it the same as a
        // tap on the row.
        if (!isReply){
            binding.reply.setTag(model.comment_id);
            binding.reply.setOnClickListener(this);
            binding.replyCount.setText(model.reply_count);
            binding.reply.setVisibility(View.VISIBLE);
        }else {
            binding.reply.setVisibility(View.GONE);
        }


        binding.container.setTag(model.comment_id);
        binding.container.setOnClickListener(this);

        binding.option.setTag(model.comment_id);
        binding.option.setOnClickListener(this);
        // The modify/delete menu appears only on the signed-in account's own comments; onClick
        // checks ownership again.
        binding.option.setVisibility(account.getId().equals(model.account_id) ? View.VISIBLE : View.GONE);

        // The row is reset to collapsed on every bind, because a recycled holder may still be
        // expanded.
        binding.comment.setMaxLines(4);
        binding.readMore.setText(R.string.read_more);
        // Ellipsis information exists only after layout, so the check runs in a posted task on the
        // last visible line. For example, a six-line comment capped at 4 lines has ellipsis on
        // line index 3, so Read more is shown.
        binding.comment.post(() -> {
            boolean ellipsized = binding.comment.getLayout().getEllipsisCount(binding.comment.getLineCount() - 1) > 0;
            binding.readMore.setVisibility(ellipsized ? View.VISIBLE : View.GONE);
        });

        binding.readMore.setOnClickListener(v -> {
            // The current max-lines value serves as the toggle state: 4 means collapsed, and any
            // other value means expanded.
            boolean collapsed = binding.comment.getMaxLines() == 4;
            int maxLine = collapsed ? Integer.MAX_VALUE : 4;
            int text = collapsed ? R.string.show_less : R.string.read_more;
            binding.comment.setMaxLines(maxLine);
            binding.readMore.setText(text);
        });

        // The gift badge is shown only for comments that carry gift_info, and it is drawn from the
        // gift id and the converted quantity.
        binding.gift.setVisibility(model.gift_info != null ? View.VISIBLE : View.GONE);
        if (model.gift_info != null){
            GiftInfoModel gift = model.gift_info;
            binding.gift.drawText(gift.id, CommonStatic.WeyToEther(gift.quantity, 0));
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The model is looked up in getCurrentList by the tag rather than by adapter position. A
        // click on a comment that has since left the list gets a null model, and selecting, liking
        // and the menu then do nothing.
        String id = (String) v.getTag();
        Optional<CommentModel> find = Iterables.tryFind(getCurrentList(), item -> id.equals(item.comment_id));
        CommentModel model = find.isPresent() ? find.get() : null;
        if (viewId == R.id.container || viewId == R.id.reply){
            if (listener != null && model != null){
                listener.onSelected(model);
            }
        }else if(viewId == R.id.option){
            if(model == null || !model.account_id.equals(account.getId())){
                return;
            }
            // The chosen dialog item is matched against the same localized strings to decide
            // between delete and modify.
            ArrayList<String> select = new ArrayList<String>(){{
                add(getString(R.string.modify));
                add(getString(R.string.delete));
            }};
            new DialogBottomSheetDefault(mActivity, select, "", item -> {
                if (listener == null) {
                    return;
                }
                if (item.equals(getString(R.string.delete))){
                    listener.onDelete(model);
                }else if(item.equals(getString(R.string.modify))){
                    listener.onModify(model);
                }
            }).show();
        }else if (viewId == R.id.like){
            if (listener == null || model == null){
                return;
            }
            listener.like(model);
        }else if (viewId == R.id.unlike){
            if (listener == null || model == null){
                return;
            }
            listener.unLike(model);
        }
    }

    /**
     * The adapter keeps this reference, so later changes the fragment makes to the same map show
     * up at the next bind.
     */
    public void setUsers(Map<String, UserModel> users) {
        this.users = users;
    }

    /**
     * The change takes effect the next time rows are bound; rows already on screen are not redrawn
     * here.
     */
    public void setReply(boolean reply) {
        isReply = reply;
    }

    /**
     * Holds the view binding so that binding a row reuses the views already found.
     */
    public static class CommentViewHolderV1 extends BasicViewHolder {

        public ViewHolderCommentFirstBinding binding;

        public CommentViewHolderV1(@NonNull View itemView, Context context) {
            super(itemView, context);
            binding = ViewHolderCommentFirstBinding.bind(itemView);
        }
    }
}
