/*
 * Declares a cache store for ChannelItem records with add, delete, update, single-row and
 * multi-row query, and clear operations.
 */
package com.mivilia.dingyue;

import android.content.ContentValues;

import java.util.List;
import java.util.Map;

/**
 * Callers pass where clauses with their string arguments, and each result row comes back as a Map
 * of String keys to String values.
 */
public interface ChannelDaoInface {

    /**
     * 添加一条数据
     */
    public boolean addCache(ChannelItem channel);

    /**
     * 删除一条数据
     * 
     * @return true or false
     */
    public boolean deleteCache(String where, String[] whereValue);

    /**
     * 修改一条数据
     * 
     * @return true or false
     */
    public boolean updateCache(ContentValues cv, String where, String[] whereValue);

    /**
     * 查找指定数据
     */
    public Map<String, String> viewCache(String selection, String[] selectionArgs);

    /**
     * 查询列表
     */
    public List<Map<String, String>> listCache(String selection, String[] selectionArgs);

    /**
     * 清空表
     */
    public void clearFeedTable();

}
