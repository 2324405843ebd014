/*
 * Callbacks for a view that creates, edits, registers and deletes machine directory entries and
 * their photos. Most methods are abstract and must be implemented; only the edit callback has an
 * empty default.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.base.network.BaseDataBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachPhotoBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;

import java.util.List;

public interface MachineDirectoryAddView extends BaseView {
    void AddMachineDirectorySucc(List<MachPhotoBean> bean);

    /**
     * 机手修改信息成功后，更新机库建档信息
     */
    default void editMachineDirectorySucc(List<MachPhotoBean> bean) {

    }

    void deleteMachieSucc(String bean);

    void deleteMachiePhotoSucc(String bean);

    void editMachiePhotoSucc(String bean);

    void relateBySiteMidSuc(String bean);

    void registMachineSucc(List<MachPhotoBean> bean);

    void machinerForOwnerDetailsSucc(MachinerDetailsForOwnerBean bean);

    void registMacherSucc(String bean);
    /**
     * The pre-registration check reports success as a String and failure as the whole
     * BaseDataBean, so the view can read the error response rather than just a message.
     */
    void checkBeforeRegistSuc(String string);
    void checkBeforeRegistError(BaseDataBean dataBean);
}
