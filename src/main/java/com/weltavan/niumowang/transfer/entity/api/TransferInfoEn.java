package com.weltavan.niumowang.transfer.entity.api;

import java.io.Serializable;
import java.util.List;

/**
 * One step of the transfer info form (metadata/structuring): a title, the options to choose from
 * or, for an input step, one slot holding the typed value. visible and expand are the form's own
 * display state.
 */
public class TransferInfoEn implements Serializable {

    /* 信息类型, 为空的步骤不提交 */
    private String infoType;
    /* 提交时的参数名 */
    private String infoTypeName;
    private String title;
    private String desc;
    private String tipUrl;
    /* 是否输入项 (例如手机号) */
    private boolean input;
    private List<Type> typeList;

    private boolean visible;
    private boolean expand;

    public String getInfoType() {
        return infoType;
    }

    public String getInfoTypeName() {
        return infoTypeName;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getTipUrl() {
        return tipUrl;
    }

    public boolean isInput() {
        return input;
    }

    public List<Type> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<Type> typeList) {
        this.typeList = typeList;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * One option of a step; for an input step code and desc both hold the typed text.
     */
    public static class Type implements Serializable {
        private String code;
        private String desc;
        private boolean select;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
