package com.example.zhou.garbageclassification.bean;

import java.util.List;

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

    public static class ResultBean {
        private String name;
        private List<String> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
