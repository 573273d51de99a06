/*
 * Complaint screen: the user picks one problem type, writes at least 8 trimmed characters and
 * attaches up to 9 images. Problem types come from the presenter through initProblemsType. On
 * confirm, images upload one at a time. Each uploadImage call gets its result back in
 * setUploadImage, which either starts the next upload or submits. The presenter reads the uploaded
 * URLs through getImages and the text through getContent. commitFail resets the upload state so a
 * retry starts from the first image, and success shows a toast and finishes after one second.
 */
package com.weltavan.niumowang.show.complaint;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.module.utils.imageselect.ImageSelectManager;
import com.weltavan.module.utils.imageselect.impl.ImageSelectParam;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.adapter.ImageSelectAdapter;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog;
import com.weltavan.niumowang.app.entity.api.ProblemEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.complaint.vm.ComplaintPresenter;
import com.weltavan.niumowang.show.complaint.vm.IComplaintView;

import java.util.ArrayList;
import java.util.List;

@Route(value = {"complaint"})
public class ComplaintActivity extends NMWActivity<ComplaintPresenter> implements IComplaintView {

    private EditText mFeedbackEt;
    private TextView mTxtCountTv;
    private FlexboxLayout mProblemTypeFl;
    private RecyclerView mSelectPhotoRv;
    private TextView mConfirmCommentTv;

    // Local paths in picking order; this is also the upload order.
    private ArrayList<String> imageSelectList = new ArrayList<>();
    private ImageSelectAdapter imageAdapter;

    // Remote URLs collected in upload order; getImages returns this list and commitFail clears it.
    private List<String> uploadImageSuccessList = new ArrayList<>();


    // Cap on total images; each pick request asks only for the remaining slots.
    private int maxSelectCount = 9;
    // Index in imageSelectList of the image being uploaded; reset to 0 only in commitFail.
    private int uploadImageIndex = 0;
    private final ImageSelectManager imageSelectManager = new ImageSelectManager();

    private NMWLoadingDialog loadingDialog;

    @Override
    protected ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(this);
    }

    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints);
    }

    private void initImageAdapter() {
        // Four columns with vertical scrolling disabled, so the grid measures to its full content
        // inside the page.
        GridLayoutManager manager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        manager.setAutoMeasureEnabled(true);
        mSelectPhotoRv.setLayoutManager(manager);
        imageAdapter = new ImageSelectAdapter(this, imageSelectList);
        mSelectPhotoRv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new ImageSelectAdapter.OnItemClickListener() {
            @Override
            public void previewImage(int position) {
                Bundle bundle = new Bundle();
                // Keys read by the "app_view_image" route; isLocal is true because the list holds
                // local paths.
                bundle.putInt("selet", 2);
                bundle.putInt("position", position);
                bundle.putBoolean("isLocal", true);
                bundle.putStringArrayList("imageList", imageSelectList);
                ShowTrackHelper.trackClickImage(MTLScreenTrackEnum.COMPLAINT.getScreenUrl(), imageSelectList.get(position));
                Router.build("app_view_image").with(bundle).go(ComplaintActivity.this);
            }

            @Override
            public void selectImage() {
                ImageSelectParam selectParam = new ImageSelectParam();
                // E.g. 3 images already chosen leaves 9 − 3 = 6 to pick.
                selectParam.setMaxSelectSize(maxSelectCount - imageSelectList.size());
                imageSelectManager.setSelectParam(selectParam);
                imageSelectManager.selectPicture(ComplaintActivity.this);
            }

            @Override
            public void setNotice() {

            }
        });

        imageSelectManager.setOnSelectResultCallback(new ImageSelectManager.OnSelectResultCallback() {
            @Override
            public void onCaptureSuccess(@Nullable String path) {
                // A capture with an empty or null path adds nothing.
                if (!TextUtils.isEmpty(path)) {
                    imageSelectList.add(path);
                    imageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAlbumSuccess(@NonNull List<String> resultList) {
                imageSelectList.addAll(resultList);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@Nullable Boolean isDenied, @Nullable String message) {
                LLogUtils.INSTANCE.v("onFailure: " + isDenied + ", reason: " + message);
                // Only an explicit denial shows the message; a null or false isDenied is only
                // logged.
                if (Boolean.TRUE.equals(isDenied)) {
                    LuxToast.INSTANCE.showToast(message);
                }
            }
        });
    }

    public void initView() {
        mFeedbackEt = (EditText) findViewById(R.id.feedbackEt);
        mProblemTypeFl = (FlexboxLayout) findViewById(R.id.problemTypeFl);
        mTxtCountTv = (TextView) findViewById(R.id.txtCountTv);
        // The starting hint asks for all 8 characters, formatted into the string resource and
        // parsed as HTML.
        mTxtCountTv.setText(Html.fromHtml(String.format(getResources().getString(R.string.show_complaint_count_tips), 8)));
        mSelectPhotoRv = (RecyclerView) findViewById(R.id.selectPhotoRv);
        initImageAdapter();
        mConfirmCommentTv = (TextView) findViewById(R.id.confirmCommentTv);
        mConfirmCommentTv.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (loadingDialog == null) {
                loadingDialog = new NMWLoadingDialog();
            }
            // The dialog stays up through the uploads and the submit, until commitFail or
            // commitComplaintSuccess dismisses it.
            loadingDialog.show(getSupportFragmentManager(), "发布中");
            // With images, the text is not submitted here; setUploadImage submits it after the
            // last upload.
            if (imageSelectList.size() > 0) {
                nmwPresenter.uploadImage(imageSelectList.get(uploadImageIndex));
            } else {
                submitComplaint();
            }
        });
        findViewById(R.id.backIv).setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });
        mFeedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts trimmed characters, e.g. "  abc  " is 3, so the hint asks for 5 more and
                // confirm is disabled; at 8 or more the hint is cleared and confirm is enabled.
                int length = s.toString().trim().length();
                mTxtCountTv.setText(length >= 8 ? "" : Html.fromHtml(String.format(getResources().getString(R.string.show_complaint_count_tips), 8 - length)));
                mConfirmCommentTv.setEnabled(length >= 8);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void submitComplaint() {
        // Images are not passed here; the presenter reads them through getImages.
        String content = mFeedbackEt.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            content = content.trim();
        }
        nmwPresenter.submitComplaint(content);
    }

    public void initData() {
        nmwPresenter.loadData();
    }

    @Override
    public void initProblemsType(List<ProblemEn> problems) {
        // Clears the old tags so a repeated call doesn't duplicate them.
        mProblemTypeFl.removeAllViews();
        for (ProblemEn problemEn : problems) {
            // Inflated against the FlexboxLayout so its layout params apply, but not attached
            // until addView below.
            TextView tagTv = (TextView) LayoutInflater.from(mProblemTypeFl.getContext()).inflate(R.layout.show_layout_item_other_problem_tv, mProblemTypeFl, false);
            tagTv.setText(problemEn.getName());
            // The view tag holds the problem id.
            tagTv.setTag(problemEn.getId());
            tagTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // Single choice: every tag's look and every model flag is cleared, then only
                    // the tapped tag is selected and made bold.
                    int childCount = mProblemTypeFl.getChildCount();
                    if (childCount == 0) {
                        return;
                    }
                    for (int i = 0; i < childCount; i++) {
                        TextView child = (TextView) mProblemTypeFl.getChildAt(i);
                        child.setSelected(false);
                        child.getPaint().setFakeBoldText(false);
                    }
                    for (ProblemEn e : problems) {
                        e.setSelected(false);
                    }
                    problemEn.setSelected(true);
                    v.setSelected(true);
                    ((TextView) v).getPaint().setFakeBoldText(v.isSelected());
                    // Called after the model flags are updated, so the presenter sees the new
                    // selection.
                    nmwPresenter.onClickTag();
                }
            });
            mProblemTypeFl.addView(tagTv);
        }
    }

    @Override
    public void setSelectedTags(boolean valid) {
    }

    @Override
    public List<String> getImages() {
        return uploadImageSuccessList;
    }

    @Override
    public void commitFail() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        // The index and URL list are reset so a retry starts from the first image without keeping
        // URLs from the failed attempt.
        uploadImageIndex = 0;
        uploadImageSuccessList.clear();
        mConfirmCommentTv.setEnabled(true);
    }

    @Override
    public void setUploadImage(String outsideUrl) {
        uploadImageSuccessList.add(outsideUrl);
        // E.g. 3 images: after index 0 the check 0 < 2 moves to index 1, then to 2; at 2 the check
        // 2 < 2 fails and the complaint is submitted. With 1 image it submits at once.
        if (uploadImageIndex < imageSelectList.size() - 1) {
            ++uploadImageIndex;
            nmwPresenter.uploadImage(imageSelectList.get(uploadImageIndex));
        } else {
            submitComplaint();
        }
    }

    @Override
    public void commitComplaintSuccess() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        LuxToast.INSTANCE.showToast("发布成功");
        // Finishing 1000 ms later, posted on the button, gives the toast time to be seen.
        mConfirmCommentTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public String getContent() {
        return mFeedbackEt.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the image picker when the screen is destroyed.
        imageSelectManager.destroy();
    }
}
