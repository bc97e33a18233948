/*
 * Describes one option in a drop-down list: a display name, the group title it sits under, the
 * key/value pair sent on upload, and flags for multiple choice and current selection. The full
 * constructor sets everything except the checked flag, which starts false and changes only through
 * setChecked. Nothing in this class unchecks other items of the same group when isMultipleChoice
 * is false.
 */
package com.taldetor.jzhf.model;

/**
 * 下拉列表bean
 */
public class SelectMoreBean {
    private int id;//id
    private String name;//名称
    private String groupName;//所属标题
    private String uploadKey;//上传key
    private String uploadValue;//上传value
    /**
     * Set by the full constructor; false when the no-argument constructor is used.
     */
    private boolean isMultipleChoice;
    private boolean isChecked;//该item中的选中状态


    public SelectMoreBean(int id, String name, String groupName, String uploadKey, String uploadValue, boolean isMultipleChoice) {
        this.id = id;
        this.name = name;
        this.groupName = groupName;
        this.uploadKey = uploadKey;
        this.uploadValue = uploadValue;
        this.isMultipleChoice = isMultipleChoice;
    }

    public SelectMoreBean() {
        super();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isMultipleChoice() {
        return isMultipleChoice;
    }

    public void setMultipleChoice(boolean multipleChoice) {
        isMultipleChoice = multipleChoice;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }

    public String getUploadValue() {
        return uploadValue;
    }

    public void setUploadValue(String uploadValue) {
        this.uploadValue = uploadValue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
