/*
 * A business scope node. Each node has an id, a name and child nodes of the same type, so the
 * scope forms a tree of any depth.
 */
package com.beldetec.farmingworkhelp.http.bean.common;

import java.util.List;
import java.util.Set;

public class ScopeBusinessBean {
    private String id;
    private String name;
    /**
     * Null until set; a leaf may hold null or an empty list.
     */
    private List<ScopeBusinessBean> sysDictBusinesses;
    // positions of the chosen children, kept by the app only
    private Set<Integer> selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ScopeBusinessBean> getSysDictBusinesses() {
        return sysDictBusinesses;
    }

    public void setSysDictBusinesses(List<ScopeBusinessBean> sysDictBusinesses) {
        this.sysDictBusinesses = sysDictBusinesses;
    }

    /**
     * Returns the stored set itself, so a caller's edits change this node's selection. It is null
     * until setSelected is called.
     */
    public Set<Integer> getSelected() {
        return selected;
    }

    public void setSelected(Set<Integer> selected) {
        this.selected = selected;
    }
}
