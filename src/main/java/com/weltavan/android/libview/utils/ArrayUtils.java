package com.weltavan.android.libview.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ArrayUtils {

	public static boolean isEmpty(List<?> list){
		return list == null || list.size()<1;
	}

	/**
	 * 	return array == null || array.length < 1;
	 *
	 * @param array
	 * @param <T>
	 * @return return array == null || array.length < 1;
	 */
	public static <T> boolean isEmpty (T[] array) {
		return array == null || array.length < 1;
	}

	/**
	 * 	return array != null && array.length > 0;
	 *
	 * @param array
	 * @param <T>
	 * @return return array != null && array.length > 0;
	 */
	public static <T> boolean isNotEmpty (T[] array) {
		return !isEmpty(array);
	}

	public static boolean isNotEmpty(List<?> list) {
		return !isEmpty(list);
	}

	/**
	 * Returns false without calling remove when the list is null or empty.
	 */
	public static <T> boolean remove(List<T> list, T object) {
		if (isEmpty(list))
			return false;
		return list.remove(object);
	}
	public static int size(List<?> list) {
		return list == null ? 0 : list.size();
	}

	/**
	 * Returns the number of elements in `array`.
	 *
	 * @param array The array to inspect.
	 * @return The length of the array, or 0 if it is null.
	 */
	public static <T> int size (T[] array) {
		return array == null ? 0 : array.length;
	}

	/**
	 * Returns the same list when it is null or empty. Otherwise it returns a new list without null
	 * elements and without elements equal to "".
	 */
	public static <T> List<T> removeEmptyObject(List<T> dataList) {
		if (isEmpty(dataList)) {
			return dataList;
		}

		List<T> list = new ArrayList<>();
		for (T data : dataList) {
			if (data == null || data.equals("")) {
				continue;
			}
			list.add(data);
		}
		return list;
	}

	/**
	 * LinkedHashSet keeps array order and only the first of any duplicates. A null array gives an
	 * empty set, never null.
	 */
	public static <T> Set<T> convertArray2LinkHashSet(T[] array) {
		Set<T> set = new LinkedHashSet<>();
		if (array != null) {
			Collections.addAll(set, array);
		}
		return set;
	}

	public static <T> List<T> convertSetToList(Set<T> set) {
		List<T> list = new ArrayList<>();
		if (set != null) {
			list.addAll(set);
		}
		return list;
	}

	/**
	 * Always returns a new mutable list, which is empty for a null array.
	 */
	public static <T> List<T> convertArray2List(T[] array) {
		List<T> list = new ArrayList<>();
		if (array != null) {
			Collections.addAll(list, array);
		}
		return list;
	}


}
