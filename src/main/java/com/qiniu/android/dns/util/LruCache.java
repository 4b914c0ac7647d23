/*
 * A HashMap holds the values, and a LinkedList holds the keys in recency order with the newest at
 * the head. Both put() and get() move a key to the head, so the tail eviction in put() drops the
 * key least recently put or read.
 */
package com.qiniu.android.dns.util;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Key-value store with a fixed capacity of 256 keys.
 */
public final class LruCache<K, V>{
    private LinkedList<K> list;
    private HashMap<K, V> map;
    private int capacity;

    public LruCache(){
        list = new LinkedList<>();
        map = new HashMap<>();
        capacity = 256;
    }

    public final LruCache put(K key, V value){
        // A key put again leaves its old place. Once the list holds 256 keys, the tail key is
        // evicted before inserting. The tail is the least recently pushed key.
        list.remove(key);
        if(list.size() == capacity){
            K oldKey = list.pollLast();
            map.remove(oldKey);
        }
        map.put(key, value);
        list.push(key);
        return this;
    }

    public final V get(K key){
        V value = map.get(key);
        // A missing key returns null from the map and leaves the list unchanged; each remove scans
        // the list, at most 256 keys.
        if(list.remove(key)){
            list.push(key);
        }
        return value;
    }

    public final void clear(){
        // Both structures are emptied together so the list and map keep the same key set.
        list.clear();
        map.clear();
    }
}
