/*
 * Draws a progress ring whose size, stroke and text sizes are set in onSizeChanged from the
 * smaller side of the view, then redrawn from shared fields on each invalidate. The title also
 * drives the arc: percent() parses it, so setTitle alone moves the arc. A single ValueAnimator
 * moves phase from 0 to 1, and onDraw uses direction to choose between the fixed percentage arc
 * and a spinning quarter arc, and to place the dots. stopAnimation resets both fields, so the view
 * returns to the static percentage arc.
 */
package com.demo.junkcleaner.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Scan/clean progress circle: a ring whose arc follows the percentage in the title, the title
 * (large) and subtitle (small) in its centre, and small "rubbish" dots inside the ring.
 * startAnimation(1) pulls the dots into the centre once (cleaning); startAnimation(-1) spins the
 * arc and lets the dots pulse until stopAnimation() (idle scan).
 */
public class CleanProgressView extends View {

    /**
     * Upper bound on stored dots; addRubbish removes the oldest dot first so the list never grows
     * past it.
     */
    private static final int MAX_RUBBISH = 24;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint subTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rubbishPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ring bounds, inset by one stroke width on each side of the view's centred square; set only
     * in onSizeChanged, so it is empty before the first layout.
     */
    private final RectF ringRect = new RectF();
    private final Random random = new Random();
    /** Each dot: {angle in radians, distance from the centre as a fraction of the radius}. */
    private final List<float[]> rubbishes = new ArrayList<>();

    private String title = "0%";
    private String subTitle = "";
    private ValueAnimator animator;
    /**
     * 0 for no animation, 1 for cleaning, -1 for idle scan; onDraw branches on it.
     */
    private int direction;
    /**
     * Animator progress from 0 to 1, read by onDraw; stopAnimation puts it back to 0.
     */
    private float phase;

    public CleanProgressView(Context context) {
        this(context, null);
    }

    public CleanProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CleanProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0x55FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
        subTitlePaint.setColor(0xDDFFFFFF);
        subTitlePaint.setTextAlign(Paint.Align.CENTER);
        rubbishPaint.setColor(0xFFFFD54F);
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        invalidate();
    }

    /** Adds one dot at a random place inside the ring; the oldest goes when the view is full. */
    public void addRubbish() {
        if (rubbishes.size() >= MAX_RUBBISH) {
            rubbishes.remove(0);
        }
        // The angle is uniform over the whole circle, and the distance lies between 0.5 and 0.85
        // of the ring radius, so every dot starts inside the ring.
        rubbishes.add(new float[]{(float) (random.nextFloat() * 2 * Math.PI), 0.5f + random.nextFloat() * 0.35f});
        invalidate();
    }

    /** Refills the view with a full set of dots. */
    public void reloadRubbishes() {
        rubbishes.clear();
        for (int i = 0; i < MAX_RUBBISH; i++) {
            addRubbish();
        }
    }

    /** 1: the dots move into the centre once and are gone (cleaning); -1: idle scan until stopped. */
    public void startAnimation(int direction) {
        // Cancels any earlier animator first, so two animators never write phase at once.
        stopAnimation();
        this.direction = direction;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        if (direction == 1) {
            animator.setDuration(2000);
        } else {
            animator.setDuration(1500);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                // Clearing the dots on the last frame stops them from sitting at the centre, or
                // jumping back to their places when stopAnimation later resets phase to 0.
                if (CleanProgressView.this.direction == 1 && phase >= 1f) {
                    rubbishes.clear();
                }
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // With direction at 0, onDraw draws the percentage arc and the dots at their fixed
        // distances.
        direction = 0;
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the animator, so an infinite idle animation doesn't keep invalidating a view
        // that is no longer attached.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 400 by 300 view gives radius 150 and stroke 9, a ring rect from (59, 9) to
        // (341, 291), and a title size of 60.
        float radius = Math.min(w, h) / 2f;
        float stroke = radius * 0.06f;
        ringPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        ringRect.set(w / 2f - radius + stroke, h / 2f - radius + stroke, w / 2f + radius - stroke, h / 2f + radius - stroke);
        titlePaint.setTextSize(radius * 0.4f);
        subTitlePaint.setTextSize(radius * 0.14f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Dot distances are fractions of this inset ring radius, not of half the view.
        float radius = ringRect.width() / 2f;
        canvas.drawOval(ringRect, ringPaint);
        if (direction == -1) {
            // A fixed 90 degree arc whose start begins at the top (-90 degrees) and goes once
            // around the circle per animator cycle.
            canvas.drawArc(ringRect, phase * 360 - 90, 90, false, arcPaint);
        } else {
            // The sweep is 3.6 degrees per percent, so a title of "37%" draws 133.2 degrees
            // clockwise from the top.
            canvas.drawArc(ringRect, -90, percent() * 3.6f, false, arcPaint);
        }
        // Dots scale with the ring but are never smaller than 2 pixels.
        float dotRadius = Math.max(2f, radius * 0.03f);
        for (float[] dot : rubbishes) {
            float distance = dot[1];
            if (direction == 1) {
                // Cleaning: the distance shrinks linearly to 0, so at phase 0.5 a dot at 0.8 sits
                // at 0.4.
                distance = dot[1] * (1 - phase);
            } else if (direction == -1) {
                // Idle: the distance swings between 80% and 100% of its stored value, and adding
                // the dot's angle puts each dot's pulse at a different point.
                distance = dot[1] * (0.9f + 0.1f * (float) Math.sin(2 * Math.PI * phase + dot[0]));
            }
            canvas.drawCircle(cx + (float) Math.cos(dot[0]) * distance * radius,
                    cy + (float) Math.sin(dot[0]) * distance * radius, dotRadius, rubbishPaint);
        }
        // The title's baseline sits on the centre, so the title rises above it and the subtitle is
        // drawn 1.6 subtitle heights below.
        canvas.drawText(title == null ? "" : title, cx, cy, titlePaint);
        canvas.drawText(subTitle == null ? "" : subTitle, cx, cy + subTitlePaint.getTextSize() * 1.6f, subTitlePaint);
    }

    /** The number in a title such as "37%", 0 when the title is no percentage. */
    private int percent() {
        if (title == null || !title.endsWith("%")) {
            return 0;
        }
        try {
            // Spaces before the sign are trimmed and the value is clamped to 0..100, so "150%"
            // gives 100 and "-5%" gives 0; other non-numbers go to the catch.
            return Math.max(0, Math.min(100, Integer.parseInt(title.substring(0, title.length() - 1).trim())));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
