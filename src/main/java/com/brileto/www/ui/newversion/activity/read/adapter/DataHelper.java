/*
 * Generic contract for changing and reading a positional data collection, by index or by element;
 * the bulk inserts and the remove-by-element variant report their outcome as a boolean.
 */
package com.brileto.www.ui.newversion.activity.read.adapter;

import java.util.List;

/**
 * Description :
 * 数据处理接口
 */
public interface DataHelper<T> {
   void modify(int position, T data);
   void modify(T oldData, T newData);

   void add(int position, T data);
   void add(T data);
   boolean addAll(int position, List<T> data);
   boolean addAll(List<T> data);

   void remove(int position);
   boolean remove(T data);
   void clear();

   boolean contains(T data);
   T getData(int position);
}
