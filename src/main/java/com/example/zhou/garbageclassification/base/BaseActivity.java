package com.example.zhou.garbageclassification.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the garbage-classification activities. Subclasses set their own content view and bind
 * ButterKnife themselves in onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
