package com.demo.junkcleaner.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A junk path of an app: the package that owns it, a name for it and the path relative to external
 * storage (e.g. "/tencent/MicroMsg/CDNTemp").
 */
@Entity
public class Cache {

    @Id(autoincrement = true)
    private Long id;
    private String packageName;
    private String name;
    private String path;

    public Cache(Long id, String packageName, String name, String path) {
        this.id = id;
        this.packageName = packageName;
        this.name = name;
        this.path = path;
    }

    public Cache() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
