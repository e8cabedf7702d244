package com.example.zhou.garbageclassification.bean;

/**
 * Answer of /trash/search read as text: result keeps the JSON array, which the caller parses into
 * ResultBean.
 */
public class SearchBean2 {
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

    /** A match, as in SearchBean. */
    public static class ResultBean extends SearchBean.ResultBean {
    }
}
