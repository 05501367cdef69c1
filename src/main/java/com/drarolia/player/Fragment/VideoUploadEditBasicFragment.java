/*
 * Lets the user set a video's title, description and tags, copying each edit straight into the
 * shared CM.get().contentPutModel and keeping character counters up to date. newInstance packs a
 * host name and a file path into the arguments. onCreateView either prefills from the file name
 * and builds a local thumbnail, or loads the fields and a remote thumbnail from the model, then
 * EditText attaches the watchers. Title edits go through SetTitle, which reports empty or
 * non-empty to the host activity's static listener via checkTitle. The host calls back through the
 * static videoBasicEditListener to show or hide the keyboard, and onDestroyView clears that
 * reference.
 */
package com.drarolia.player.Fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.drarolia.player.Activity.VideoEditActivity;
import com.drarolia.player.Activity.VideoUploadActivity;
import com.drarolia.player.Listener.VideoBasicEditListener;
import com.drarolia.player.R;
import com.drarolia.player.common.CM;
import com.drarolia.player.common.CommonUtil;
import com.drarolia.player.common.CustomTagEditText;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class VideoUploadEditBasicFragment extends Fragment implements VideoBasicEditListener {

    Context context;
    RelativeLayout uploadEditBasicLayout;
    ImageView editBasicThumbnail;
    TextView editBasicTitleCountText;
    TextView editBasicExplanationCountText;
    TextView editBasicTagsCountText;

    /**
     * Last word typed before a space in the tags field, compared against checkWord to spot
     * duplicates.
     */
    String checkText;
    String className;
    String uri;

    CustomTagEditText editBasicTagsEdit;
    EditText editBasicTitleEdit;
    EditText editBasicExplanationEdit;

    /**
     * Tags already accepted, in typing order; a word equal to any of these is removed as soon as
     * its trailing space is typed.
     */
    ArrayList<String> checkWord = new ArrayList<>();
    /**
     * Scratch list rebuilt on every space typed at the end of the tags field.
     */
    ArrayList<String> charArray = new ArrayList<>();
    boolean keyboard;

    /**
     * Static so host activities can reach the live fragment; set in onCreateView and cleared in
     * onDestroyView.
     */
    public static VideoBasicEditListener videoBasicEditListener;

    /**
     * className picks both the setup branch and which activity receives title state; uri is a
     * local file path in upload mode.
     */
    public static VideoUploadEditBasicFragment newInstance(String className, String uri) {
        VideoUploadEditBasicFragment fragment = new VideoUploadEditBasicFragment();

        Bundle args = new Bundle();
        args.putString("className", className);
        args.putString("uri", uri);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_upload_edit_basic , container, false);

        uploadEditBasicLayout = view.findViewById(R.id.upload_edit_basic_layout);
        editBasicThumbnail = view.findViewById(R.id.edit_basic_thumbnail);
        editBasicTitleEdit = view.findViewById(R.id.edit_basic_title_edit);
        editBasicExplanationEdit = view.findViewById(R.id.edit_basic_explanation_edit);
        editBasicTitleCountText = view.findViewById(R.id.edit_basic_title_count_text);
        editBasicExplanationCountText = view.findViewById(R.id.edit_basic_explanation_count_text);
        editBasicTagsEdit = view.findViewById(R.id.edit_basic_tags_edit);
        editBasicTagsCountText = view.findViewById(R.id.edit_basic_tags_count_text);

        // Registered before any prefill so the host can drive the keyboard as soon as the view
        // exists.
        videoBasicEditListener = this;

        if (getArguments() != null) {
            className = getArguments().getString("className");
            uri = getArguments().getString("uri");
        }

        // The tags field shows a Done action and uses a plain text keyboard class.
        editBasicTagsEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editBasicTagsEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);

        // Upload mode with a path: the file name becomes the title and a frame of the video
        // becomes the thumbnail.
        if (className.equals("VideoUploadActivity") && !TextUtils.isEmpty(uri)) {
            // 제목 세팅
            String title = new File(uri).getName();

            if (!TextUtils.isEmpty(title)) {
                // No TextWatcher is attached yet (EditText() runs at the end), so SetTitle is
                // called directly to fill the counter and the model.
                editBasicTitleEdit.setText(title);
                SetTitle(title, true);
            }

            // 썸네일 이미지 가져오기
            ((Activity)context).runOnUiThread(() -> {
                try {
                    Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(uri, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                    if (bmThumbnail == null) {
                        Log.e("DraroliaLog", "video get thumbnail error: no thumbnail");
                        return;
                    }
                    // The file name is the current time in milliseconds; the file is kept in the
                    // model as thumb_img so it can be uploaded later.
                    File thumbnail = new File(context.getCacheDir(), String.valueOf(System.currentTimeMillis()));
                    OutputStream outStream = new BufferedOutputStream(new FileOutputStream(thumbnail));
                    bmThumbnail.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    outStream.close();
                    CM.get().contentPutModel.thumb_img = thumbnail;

                    Glide.with(context).asBitmap()
                            .load(CM.get().contentPutModel.thumb_img)
                            .into(editBasicThumbnail);
                } catch (IOException e) {
                    Log.e("DraroliaLog", "video get thumbnail error "+e.toString());
                }
            });
        } else {
            // Edit mode, or upload with no path: load the stored large thumbnail from the bucket
            // URL and image name in the model.
            Glide.with(context)
                    .load(CM.get().contentPutModel.thumb_bucket_url + "/thumbs/l/" + CM.get().contentPutModel.thumb_img_name)
                    .into(editBasicThumbnail);
        }

        if (className.equals("VideoEditActivity")) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // 제목 (타이틀)
            editBasicTitleEdit.setText(CM.get().contentPutModel.title);
            // Counters are written by hand because the watchers that normally update them are not
            // attached yet.
            String titleCnt = CM.get().contentPutModel.title.length()+"/100";
            String explanationCnt = CM.get().contentPutModel.description.length()+"/3000";
            editBasicTitleCountText.setText(titleCnt);
            editBasicExplanationEdit.setText(CM.get().contentPutModel.description);
            editBasicExplanationCountText.setText(explanationCnt);

            // Keywords are stored comma-separated (see the last line of the tags watcher), with a
            // single space meaning none; "a,b" is shown as "a b ".
            if (!CM.get().contentPutModel.keywords.equals(" ")) {
                String[] arrayTag = CM.get().contentPutModel.keywords.split(",");
                for (String keyword : arrayTag) {
                    editBasicTagsEdit.append(keyword);
                    editBasicTagsEdit.append(" ");
                }
            }
        }

        // Runs on every layout pass, so the shared keyboard height follows the keyboard opening
        // and closing.
        uploadEditBasicLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            CM.get().keyboardHeight = CommonUtil.KeyboardHeight(uploadEditBasicLayout);
        });

        EditText();

        return view;
    }

    void EditText() {
        // 제목 Editext 에서 수정 되는 경우
        editBasicTitleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passing false keeps SetTitle from writing the text back into the field it came
                // from.
                SetTitle(s.toString(), false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 설명 Editext 에서 수정 되는 경우
        editBasicExplanationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String setText;
                    // Writing the 3000-character text re-enters this watcher, which then takes the
                    // else branch and updates the counter; the caret moves to the end.
                    if (s.toString().length() > 3000) {
                        editBasicExplanationEdit.setText(s.toString().substring(0, 3000));
                        editBasicExplanationEdit.setSelection(3000);
                        setText = s.toString().substring(0, 3000);
                    } else {
                        String text = s.toString().length()+"/3000";
                        editBasicExplanationCountText.setText(text);
                        setText = s.toString();
                    }

                // The model gets the trimmed text while the field keeps its spaces.
                CM.get().contentPutModel.description = setText.trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 태그 Editext 에서 수정 되는 경우
        editBasicTagsEdit.setFilters(new InputFilter[] {CommonUtil.EmoticonFilter});

        editBasicTagsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // True only when the changed region runs to the end and is exactly one space, that
                // is, a space typed after the last word; for "cat " with start 3 this gives " ".
                boolean space = s.toString().substring(start).equals(" ");
                if (space) {
                    charArray.clear();
                    // charArray gets one entry per space: the word just before it, or an
                    // empty string for a leading space.
                    for (int i=0; i < s.length(); i++) {
                        if (s.charAt(i) == ' ') {
                            if (i == 0) {
                                charArray.add(s.toString().substring(0, i));
                            } else {
                                charArray.add(s.toString().substring(s.toString().lastIndexOf(" ", i - 1) + 1, i));
                            }
                        }
                    }

                    // Resynchronises checkWord to every word except the one just finished whenever
                    // the counts differ, such as after deletions; for "a b " it becomes ["a"].
                    if (charArray.size() -1 != checkWord.size()) {
                        checkWord.clear();
                        for (int i = 0; i < charArray.size() - 1; i++) {
                            checkWord.add(charArray.get(i));
                        }
                    }

                    // Drops the trailing space so that checkText is the word just ended; for "dog
                    // cat dog " this gives check "dog cat dog" and checkText "dog".
                    String check = s.toString().substring(0, s.length() - 1);

                    if (charArray.size() == 1) {
                        checkText = check.toString().substring(0, check.length());
                    } else {
                        checkText = check.toString().substring(check.toString().lastIndexOf(" ") + 1, check.length());
                    }
                    int i = 0;
                    if (checkWord.size() != 0) {
                        for (i = 0; i < checkWord.size(); i++) {
                            if (checkWord.get(i).equals(checkText)) {
                                // Deletes from the start of the repeated word to the end,
                                // including the space; "dog cat dog " loses positions 8 to 12 and
                                // becomes "dog cat ". The delete fires this watcher again.
                                editBasicTagsEdit.getEditableText().delete(check.toString().lastIndexOf(" ") + 1, s.length());
                                break;
                            }
                        }

                        // The loop reaching the end means no match, so the word is accepted.
                        if (i == checkWord.size())
                            checkWord.add(checkText);
                    } else {
                        checkWord.add(checkText);
                    }
                }

                if (s.length() > 255) {
                    // This keeps the first 255 characters, so 256 characters drop to 255. The
                    // delete runs this watcher again, which refreshes the counter.
                    editBasicTagsEdit.getEditableText().delete(255, s.length());
                    CommonUtil.CustomToast(context, context.getString(R.string.enter_under_255), Toast.LENGTH_SHORT);
                } else {
                    String setText;
                    if (s.toString().length() > 0) {
                        // A trailing space is not counted, so "cat " shows 3/255.
                        String checkString = Character.toString(s.toString().charAt(s.length() - 1));
                        if (checkString.equals(" ")) {
                            setText = (s.toString().length() - 1) + "/255";
                        } else {
                            setText = s.toString().length() + "/255";
                        }
                    } else {
                        setText = 0 + "/255";
                    }

                    editBasicTagsCountText.setText(setText);
                }

                // Trims the text, then turns each space into a comma; "cat dog " is stored as
                // "cat,dog".
                CM.get().contentPutModel.keywords = s.toString().trim().replaceAll(" ", ",");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * setText true also writes the (possibly cut) title back into the field.
     */
    void SetTitle(String title, boolean setText) {
        // 제목이 공백 및 Nulll 처리
        if (title.length() == 0) {
            checkTitle(0);
        } else {
            checkTitle(1);
        }

        // 제목 100자 제한
        if (title.length() > 100) {
            // Writing the 100-character text re-enters the title watcher, which updates the
            // counter through the else branch.
            editBasicTitleEdit.setText(title.substring(0, 100));
            editBasicTitleEdit.setSelection(100);
            title = title.substring(0, 100);
        } else {
            String countText = title.length()+"/100";
            editBasicTitleCountText.setText(countText);
        }

        CM.get().contentPutModel.title = title.trim();

        if (setText) {
            editBasicTitleEdit.setText(title);
        }
    }

    /**
     * Only "VideoUploadActivity" goes to the upload listener; any other className goes to the edit
     * activity's listener.
     */
    void checkTitle(int num) {
        if (className.equals("VideoUploadActivity")) {
            VideoUploadActivity.videoUploadListener.UploadVideoListener(num , "");
        } else {
            VideoEditActivity.videoEditListener.EditVideoListener(num , "");
        }
    }

    /**
     * 0 highlights the title field with a stroke background, focuses it and shows the keyboard; 1
     * hides the keyboard; any other value is ignored.
     */
    @Override
    public void ListenerVideoBasicEdit(int num) {
        switch (num) {
            // 키보드 Up
            case 0 : {
                keyboard = true;
                editBasicTitleEdit.setBackgroundResource(R.drawable.shape_stroke_e12239_white);
                editBasicTitleEdit.requestFocus();
                CommonUtil.KeyboardShowHide(context, editBasicTitleEdit, keyboard);
                break;
            }
            // 키보드 Down
            case 1 : {
                keyboard = false;
                CommonUtil.KeyboardShowHide(context, editBasicTitleEdit, keyboard);
                break;
            }
        }
    }

    /**
     * The context is kept for Glide, the cache directory and toasts; onAttach runs before
     * onCreateView, so it is set by the time those use it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onDestroyView() {
        // Cleared only if it still points here, so a newer fragment's registration is not lost.
        if (videoBasicEditListener == this) {
            videoBasicEditListener = null;
        }
        super.onDestroyView();
    }
}
