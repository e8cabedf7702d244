package com.demo.junkcleaner.event;

/**
 * A countdown tick of TimeCountDownUtil: the timer's tag and the seconds left (0 = finished).
 */
public class CodeEvent {

    public String tag;
    public long time;

    public CodeEvent(String tag, long time) {
        this.tag = tag;
        this.time = time;
    }
}
