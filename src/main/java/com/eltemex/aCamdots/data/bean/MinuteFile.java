package com.eltemex.aCamdots.data.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One row of a grouped file grid: either a title row (isTitle, parentTime) or a content row holding
 * its files. equals and hashCode use the content only (title, times and download paths), not the
 * selection flags, so a row keeps its download info and its place in a HashSet across list reloads.
 */
public class MinuteFile {
    public boolean isChecked;
    public boolean isTitleSelected;
    public boolean isTitle;
    /** Day the row belongs to, "yyyy-MM-dd". */
    public String parentTime;
    /** Hour the row belongs to, "yyyy-MM-dd HH". */
    public String hourTime;
    /** Time of the row's file, "yyyy-MM-dd HH:mm:ss". */
    public String time;
    public List<FileDomain> fileDomains = new ArrayList<>();

    private List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (FileDomain fileDomain : fileDomains) {
            paths.add(fileDomain.getDownloadPath());
        }
        return paths;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MinuteFile)) return false;
        MinuteFile other = (MinuteFile) o;
        return isTitle == other.isTitle && Objects.equals(parentTime, other.parentTime)
                && Objects.equals(time, other.time) && paths().equals(other.paths());
    }

    @Override
    public int hashCode() {
        return Objects.hash(isTitle, parentTime, time, paths());
    }
}
