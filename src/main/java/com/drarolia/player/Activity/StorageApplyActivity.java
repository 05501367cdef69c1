/*
 * Presents the storage guide screen: a language-specific promotional image, a horizontal row of
 * recommended videos loaded from the server, and six tappable areas that each download a PDF
 * manual. Every download goes through storageFileDownload. It first asks for download permission
 * and, only on a grant, builds a DownloadManager request on a background thread that saves into
 * the public Downloads folder. The address field is set in onCreate before any listener is
 * attached, since every manual URL is built by appending a file name to it.
 */
package com.drarolia.player.Activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.Adapter.RecyclerThumbnailMiddleTopAdapter;
import com.drarolia.player.Model.ContentListModel;
import com.drarolia.player.R;
import com.drarolia.player.Retrofit.RetrofitCallBack;
import com.drarolia.player.Retrofit.RetrofitSender;
import com.drarolia.player.common.AppObserver;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonEnum;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.views.commom.basic.BasicActivity;
import com.gun0912.tedpermission.PermissionListener;

import java.io.File;
import java.util.List;

import retrofit2.Response;

public class StorageApplyActivity extends BasicActivity {
    Activity activity; //현재 액티비티

    ImageView storageCloseImage; //화면 종료 이미지
    ImageView storageMiningImage; //스토리지 채굴 안내 이미지

    RecyclerView storageVideoRecycler;

    RelativeLayout storageKorLayout;
    RelativeLayout storageEngLayout;

    RelativeLayout storageGuideStepOne;
    RelativeLayout storageGuideStepTwo;
    RelativeLayout storageGuideStepThree;
    RelativeLayout storageGuideStepFour;

    String address; //작동주소
    String url = "storage/"; //리스트 경로

    String url_ko; //다운로드 url
    String url_en; //다운로드 url

    @Override
    protected void onCreate(Bundle savedInstanceBundle){
        super.onCreate(savedInstanceBundle);
        setContentView(R.layout.activity_storage_apply);
        //화면 복원 시 인트로부터 다시 시작
        if (savedInstanceBundle != null) {
            finish();
            Intent intent = new Intent(this, IntroActivity.class);
            startActivity(intent);
            return;
        }
        storageCloseImage = findViewById(R.id.storage_close_image);

        storageKorLayout = findViewById(R.id.storage_kor_layout);
        storageEngLayout = findViewById(R.id.storage_eng_layout);

        storageMiningImage = findViewById(R.id.storage_mining_image);
        storageVideoRecycler = findViewById(R.id.storage_video_recycler);

        storageGuideStepOne = findViewById(R.id.storage_guide_step_one);
        storageGuideStepTwo = findViewById(R.id.storage_guide_step_two);
        storageGuideStepThree = findViewById(R.id.storage_guide_step_three);
        storageGuideStepFour = findViewById(R.id.storage_guide_step_four);

        activity = this;

        CommonUtil.StatusBarColor(this, CommonEnum.StatusBar.White); //statusBar color
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip a relayout; the list scrolls horizontally.
        storageVideoRecycler.setHasFixedSize(true);
        storageVideoRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        getLifecycle().addObserver(new AppObserver(activity, "StorageApplyActivity"));

        // Every manual URL is this prefix plus a file name, so mainNet needs to end with a
        // separator for "storage/" to join as a path segment.
        address = CM.get().mainNet + url; //작동주소 정의

        // Any language other than exactly "ko" falls back to the English image.
        if(CM.get().lang.equals("ko")) { //한국어일 경우
            storageMiningImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.storage_earn_image_kr, null)); //한글 이미지 적용
        } else {
            storageMiningImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.storage_earn_image_en, null)); //영문 이미지 적용
        }

        Click(); //클릭

        StorageRecycler(); //스토리지 추천 영상 불러오기
    }

    /**
     * The two language areas pass false as step, so storageFileDownload picks a fixed file name
     * from the "ko"/"en" code. The four guide steps pass true and reuse the lang parameter to
     * carry the localized step label, which becomes both the file name and the notification title.
     */
    void Click() {

        //종료 버튼
        storageCloseImage.setOnClickListener(v -> {
            onBackPressed();
        });

        //한국어 다운로드
        storageKorLayout.setOnClickListener(v -> {

            //한글 url 지정
            url_ko = address + "Drarolia_Storage_Manual_ko.pdf?v=2";
            storageFileDownload(url_ko, "ko", false);
        });
        
        //영문 다운로드
        storageEngLayout.setOnClickListener(v -> {
            //영문 url 지정
            url_en = address + "Drarolia_Storage_Manual_en.pdf?v=2";
            storageFileDownload(url_en, "en", false);
        });

        //step 1
        storageGuideStepOne.setOnClickListener(v -> {
            // The step handlers also overwrite url_en, so that field only holds whichever URL was
            // requested last; the download uses the value passed in the call.
            url_en = address + "manual1.pdf";
            storageFileDownload(url_en, activity.getString(R.string.storage_step_one), true);
        });

        //step 2
        storageGuideStepTwo.setOnClickListener(v -> {
            url_en = address + "manual2.pdf";
            storageFileDownload(url_en, activity.getString(R.string.storage_step_two), true);
        });

        //step 3
        storageGuideStepThree.setOnClickListener(v -> {
            url_en = address + "manual3.pdf";
            storageFileDownload(url_en, activity.getString(R.string.storage_step_three), true);
        });

        //step 4
        storageGuideStepFour.setOnClickListener(v -> {
            url_en = address + "manual4.pdf";
            storageFileDownload(url_en, activity.getString(R.string.storage_step_four), true);
        });
    }


    /**
     * Requests permission through the inherited phoneUtils helper. Nothing is downloaded until the
     * listener reports a grant, and a denial only shows a long toast.
     */
    void storageFileDownload(String url, String lang, boolean step) {

        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                //파일 다운로드 동의시
                Thread thread = new Thread(() -> {
                    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

                    Uri uri = Uri.parse(url);

                    DownloadManager.Request request = new DownloadManager.Request(uri);

                    File pdf;

                    if(!step) {
                        // With step false, any lang other than "ko" produces the English file name
                        // and title.
                        if(lang.equals("ko")) {
                            pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "체인플릭스 스토리지 제공 매뉴얼.pdf"); //파일이름
                            request.setTitle(activity.getString(R.string.kor_pdf));
                        } else {
                            pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Drarolia Storage Manual.pdf"); //파일이름
                            request.setTitle(activity.getString(R.string.eng_pdf));
                        }
                    } else {
                        // For example, a step label "Step 1" is saved as "Step 1.pdf" in Downloads
                        // and shown with the title "Step 1".
                        pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), lang + ".pdf"); //파일이름
                        request.setTitle(lang);
                    }

                    // The notification stays visible while downloading and after completion, and
                    // metered networks are allowed, so mobile data can carry the download.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationUri(Uri.fromFile(pdf));
                    request.setAllowedOverMetered(true);

                    downloadManager.enqueue(request);
                });
                thread.start();

            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                CommonUtil.CustomToast(activity, getString(R.string.please_after_allowing), Toast.LENGTH_LONG);
            }
        };

        phoneUtils.doRequestDownloadPermission(mContext, permissionListener); //파일 다운로드 되는지 권한 묻는 알림 창 띄우기

    }

    /**
     * Fetches recommended videos once at creation. A null response body shows a toast and leaves
     * the list without an adapter; otherwise a new adapter is attached, with the fixed tag
     * "ServiceGuideActivity" as its third argument.
     */
    void StorageRecycler() {
        RetrofitSender.getClient().storage_video_get().enqueue(new RetrofitCallBack<ContentListModel>() {
            @Override
            protected void onSuccess(Response<ContentListModel> response) {
                ContentListModel model = response.body();
                if(model == null) { //영상 조회 실패
                    CommonUtil.CustomToast(activity, activity.getString(R.string.can_not_load_featured_video), Toast.LENGTH_LONG);
                } else { //영상 조회 성공
                    RecyclerThumbnailMiddleTopAdapter adapter = new RecyclerThumbnailMiddleTopAdapter(activity, model, "ServiceGuideActivity");
                    storageVideoRecycler.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Left empty: closing goes through the close image calling onBackPressed, and each click
     * listener is set directly on its view in Click.
     */
    @Override
    protected void close(){

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
