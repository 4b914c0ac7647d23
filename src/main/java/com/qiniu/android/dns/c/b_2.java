package com.qiniu.android.dns.c;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Key-value store with a fixed capacity of 256 keys.
 */
public final class b_2<K, V>{
    private LinkedList<K> a;
    private HashMap<K, V> b;
    private int c;

    public b_2(){
        a = new LinkedList<>();
        b = new HashMap<>();
        c = 256;
    }

    public final b_2 a(K key, V value){
        // A key put again leaves its old place. Once the list holds 256 keys, the tail key is
        // evicted before inserting. The tail is the least recently pushed key.
        a.remove(key);
        if(a.size() == c){
            K oldKey = a.pollLast();
            b.remove(oldKey);
        }
        b.put(key, value);
        a.push(key);
        return this;
    }

    public final V a(K key){
        V value = b.get(key);
        if(a.remove(key)){
            a.push(key);
        }
        return value;
    }

    public final void a(){
        a.clear();
        b.clear();
    }
}
