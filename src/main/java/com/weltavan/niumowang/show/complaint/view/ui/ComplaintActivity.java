/*
 * Runs a complaint form. The user writes text, picks one problem type from a set of tags and
 * attaches up to maxImages local pictures, and ComplaintPresenter handles the submission. Confirm
 * shows a loading dialog. If there are pictures, they are uploaded one at a time: each result
 * comes back through setUploadImage, which stores the URL and starts the next path, and after the
 * last one it calls submitComment. getContent and getImages expose the trimmed text and the
 * uploaded URLs. commitComplaintSuccess and commitFail both close the loading dialog.
 */
package com.weltavan.niumowang.show.complaint.view.ui;

import com.weltavan.module.view.toast.LuxToast;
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

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.google.android.flexbox.FlexboxLayout;
import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.module.utils.AppLogHelper;
import com.weltavan.module.utils.imageselect.ImageSelectManager;
import com.weltavan.module.utils.imageselect.impl.ImageSelectParam;
import com.weltavan.niumowang.app.adapter.ImageSelectAdapter;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.base.dialog.NMWLoadingDialog;
import com.weltavan.niumowang.app.entity.api.ProblemEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.complaint.vm.ComplaintPresenter;
import com.weltavan.niumowang.show.complaint.vm.IComplaintView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;


import java.util.ArrayList;
import java.util.List;

/**
 * 我要吐槽
 *
 */
@Route(value = "complaint")
public class ComplaintActivity extends NMWActivity<ComplaintPresenter> implements IComplaintView {

    // 最少输入字数
    private static final int CONTENT_LIMIT_COUNT = 8;

    private TextView countView;
    private EditText feedbackEdit;
    private FlexboxLayout problemTypeLayout;
    private RecyclerView imageRv;
    private TextView confirmView;

    /**
     * Local paths of the picked images, in display and upload order. ImageSelectAdapter and the
     * viewer bundle use this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Uploaded URLs in the same order as imagePaths. Each confirm clears it before the first
     * upload.
     */
    private List<String> uploadedImages = new ArrayList<>();

    private ImageSelectAdapter imageAdapter;
    private NMWLoadingDialog loadingDialog;

    /**
     * Cap on attached images. selectImage asks the picker only for the slots still free, for
     * example 9 - 3 picked = 6.
     */
    private int maxImages = 9;
    /**
     * Index in imagePaths of the upload currently running. Each confirm resets it to 0.
     */
    private int imageIndex = 0; // 当前发布的图片

    private final ImageSelectManager imageSelectManager = new ImageSelectManager();

    private void initImageSelect() {
        // Four columns. Vertical scrolling is switched off so the grid grows with its content
        // inside the page instead of scrolling on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        gridLayoutManager.setAutoMeasureEnabled(true);
        imageRv.setLayoutManager(gridLayoutManager);

        imageAdapter = new ImageSelectAdapter(this, imagePaths);
        imageRv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new ImageSelectAdapter.OnItemClickListener() {
            @Override
            public void previewImage(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("selet", 2);
                bundle.putInt("position", position);
                bundle.putBoolean("isLocal", true);
                bundle.putStringArrayList("imageList", imagePaths);
                ShowTrackHelper.trackClickImage(MTLScreenTrackEnum.COMPLAINT.getScreenUrl(), imagePaths.get(position));
                Router.build("app_view_image")
                        .with(bundle)
                        .go(ComplaintActivity.this);
            }

            @Override
            public void selectImage() {
                ImageSelectParam selectParam = new ImageSelectParam();
                selectParam.setMaxSelectSize(maxImages - imagePaths.size());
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
                // An empty capture path is ignored, so no blank entry reaches the grid.
                if (!TextUtils.isEmpty(path)) {
                    imagePaths.add(path);
                    imageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAlbumSuccess(@NonNull List<String> pathList) {
                // Album paths are appended in the order the picker returns them, and that order is
                // also the upload order.
                imagePaths.addAll(pathList);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@Nullable Boolean shouldToast, @Nullable String msg) {
                AppLogHelper.INSTANCE.v("onFailure: " + shouldToast + ", reason: " + msg);
                // A toast appears only when shouldToast is exactly TRUE. Null or false only logs.
                if (Boolean.TRUE.equals(shouldToast)) {
                    LuxToast.INSTANCE.showToast(msg);
                }
            }
        });
    }

    /**
     * Runs directly when there are no images, or after the last upload. Only the text is passed
     * here; the URLs are reached through getImages.
     */
    private void submitComment() {
        String comment = feedbackEdit.getText().toString();
        if (!TextUtils.isEmpty(comment))
            comment = comment.trim();
        nmwPresenter.submitComplaint(comment);


    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        nmwPresenter.loadData();
    }

    /**
     * 展示吐槽类型
     */
    @Override
    public void initProblemsType(final List<ProblemEn> problems) {
        // Rebuilds the tags from scratch, so a second call does not leave tags from an earlier
        // list behind.
        problemTypeLayout.removeAllViews();
        for (final ProblemEn problem : problems) {
            TextView textView = (TextView) LayoutInflater.from(problemTypeLayout.getContext()).inflate(R.layout.layout_item_other_problem_tv, problemTypeLayout, false);
            textView.setText(problem.getName());
            textView.setTag(problem.getId());
            textView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Keeps a single selection. Every tag view and every ProblemEn is cleared
                    // first, then only the clicked one is marked, so the views and the model agree
                    // on one problem. With no children, only the tracking call runs.
                    int count = problemTypeLayout.getChildCount();
                    if (count == 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    TextView childView;
                    for (int i = 0; i < count; i++) {
                        childView = (TextView) problemTypeLayout.getChildAt(i);
                        childView.setSelected(false);
                        childView.getPaint().setFakeBoldText(false);
                    }
                    for (ProblemEn child : problems) {
                        child.setSelected(false);
                    }
                    problem.setSelected(true);
                    v.setSelected(true);
                    ((TextView) v).getPaint().setFakeBoldText(v.isSelected());
                    nmwPresenter.onClickTag();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            problemTypeLayout.addView(textView);
        }
    }

    @Override
    public void init() {

    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        feedbackEdit = (EditText) findViewById(R.id.feedbackEt);
        problemTypeLayout = (FlexboxLayout) findViewById(R.id.problemTypeFl);
        countView = (TextView) findViewById(R.id.txtCountTv);
        // The first hint shows the full minimum, for example 8 characters still needed.
        countView.setText(Html.fromHtml(String.format(getResources().getString(R.string.show_complaint_count_tips), CONTENT_LIMIT_COUNT)));
        imageRv = (RecyclerView) findViewById(R.id.selectPhotoRv);
        initImageSelect();
        confirmView = (TextView) findViewById(R.id.confirmCommentTv);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The loading dialog is created once and reused on later submits.
                if (loadingDialog == null) {
                    loadingDialog = new NMWLoadingDialog();
                }
                loadingDialog.show(getSupportFragmentManager(), "发布中");
                // With images, the upload chain starts at index 0 with an empty uploadedImages.
                // Without images, the text is submitted at once.
                if (imagePaths.size() > 0) {
                    imageIndex = 0;
                    uploadedImages.clear();
                    nmwPresenter.uploadImage(imagePaths.get(imageIndex));
                } else {
                    submitComment();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.backIv).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The presenter is notified before the screen closes.
                nmwPresenter.onBackClick();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed length is counted, so spaces alone do not count. With 5 characters
                // the tip shows 8 - 5 = 3 and confirm stays disabled. At 8 or more the tip clears
                // and confirm is enabled.
                int length = s.toString().trim().length();
                countView.setText(length >= CONTENT_LIMIT_COUNT ? "" :
                        Html.fromHtml(String.format(getResources().getString(R.string.show_complaint_count_tips), CONTENT_LIMIT_COUNT - length)));
                confirmView.setEnabled(length >= CONTENT_LIMIT_COUNT);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After each edit, the presenter receives the same trimmed text that getContent
                // returns.
                nmwPresenter.afterCommentChanged(s.toString().trim());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the picker that ImageSelectManager created for this activity.
        imageSelectManager.destroy();
    }

    @Override
    protected ComplaintPresenter createPresenter() {
        return new ComplaintPresenter(this);
    }

    @Override
    public void setUploadImage(String imgUrl) {
        uploadedImages.add(imgUrl);
        // Example with 3 paths: results for indexes 0 and 1 move on to indexes 1 and 2. At index
        // 2, which equals size - 1, submitComment runs, and uploadedImages then holds 3 URLs in
        // order.
        if (imageIndex < imagePaths.size() - 1) {
            imageIndex++;
            nmwPresenter.uploadImage(imagePaths.get(imageIndex));
        } else {
            submitComment();
        }
    }

    @Override
    public void setSelectedTags(boolean selected) {

    }

    @Override
    public void commitComplaintSuccess() {
        if (loadingDialog != null) loadingDialog.dismissDialog();
        ToastUtils.show(ComplaintActivity.this, "发布成功", 0);
        // Closing is delayed by 1000 ms on confirmView's handler, so the success toast shows
        // before the activity finishes.
        confirmView.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void commitFail() {
        if (loadingDialog != null) loadingDialog.dismissDialog();
        // Re-enables confirm so the user can try again. The next confirm resets imageIndex and
        // uploadedImages.
        confirmView.setEnabled(true);
    }

    @Override
    public String getContent() {
        return feedbackEdit.getText().toString().trim();
    }

    @Override
    public List<String> getImages() {
        // Returns the live list itself, not a copy.
        return uploadedImages;
    }
}
