/*
 * A plain mutable holder: state is an int and result a list of nested entries, each pairing a name
 * with a list of strings. SortBean2.ResultBean extends the nested type, so both answers share one
 * row shape.
 */
package com.example.zhou.garbageclassification.bean;

import java.util.List;

/**
 * Answer of /trash/sort: one ResultBean per category, its name and its item names.
 */
public class SortBean {
    private int state;
    /**
     * Stays null until setResult is called, so readers must check before iterating.
     */
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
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
