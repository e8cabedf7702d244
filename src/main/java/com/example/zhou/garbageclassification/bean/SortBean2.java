package com.example.zhou.garbageclassification.bean;

/**
 * Answer of /trash/sort read as text: result keeps the JSON array, which the caller parses into
 * ResultBean.
 */
public class SortBean2 {
    private String state;
    private String result;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /** A category and its items, as in SortBean. */
    public static class ResultBean extends SortBean.ResultBean {
    }
}
