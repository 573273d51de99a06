package com.weltavan.niumowang.show.presenter;

import android.content.Intent;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.entity.internal.CommonShow;
import com.weltavan.niumowang.show.entity.internal.ShowFilterParam;
import com.weltavan.niumowang.show.entity.internal.ShowPresaleFilterParam;
import com.weltavan.niumowang.show.view.ui.LocationPermissionCallback;
import com.weltavan.niumowang.show.view.ui.ShowFragment;

/**
 * The presale show list ("show_presale_list"): a show list page on the presale filter, of the
 * show type the launch intent names ("showType", all when absent), titled by its list name.
 */
public class ShowTypeListPresenter extends NMWPresenter<LocationPermissionCallback, IBaseModel> {
    private final ShowFilterParam filterParam = new ShowPresaleFilterParam();

    public ShowTypeListPresenter(LocationPermissionCallback view) {
        super(view, null);
    }

    public void init(Intent intent) {
        filterParam.commonShow = CommonShow.PRESALE;
        filterParam.caseFrom = ShowFilterParam.CASE_FROM_COMMON_LIST;
        if (intent != null) {
            filterParam.type = intent.getIntExtra("showType", 0);
        }
        uiView.setWindowTitle(filterParam.commonShow.title);
    }

    public MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_LIST;
    }

    public ShowFragment getShowFragment() {
        return ShowPresenter.newVisibleFragment(filterParam, false);
    }
}
