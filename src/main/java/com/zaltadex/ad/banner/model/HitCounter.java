/*
 * Counts hits per short key under one name, with a timestamp. A key that was never added reads as
 * 0, and addCount adds to any existing total. copy builds a new map with the same entries, so
 * later counts on the copy leave the original unchanged.
 */
package com.zaltadex.ad.banner.model;

import java.util.HashMap;
import java.util.Map;

public class HitCounter {
	public String name;
	public Map<Short, Integer> counts = new HashMap<Short, Integer>();
	public long timestamp;

	public int getCount(short key) {
		Integer x = counts.get(key);

		if (x == null) {
			return 0;
		}

		return x.intValue();
	}

	public HitCounter copy() {
		HitCounter copy = new HitCounter();
		copy.name = name;
		copy.counts.putAll(counts);
		copy.timestamp = timestamp;
		return copy;
	}

	public void addCount(short key, int value) {
		// On the first add the value is stored as given. For example, addCount(3, 2) followed by
		// increment(3) leaves key 3 at 3.
		if (counts.get(key) == null) {
			counts.put(key, value);
		} else {
			counts.put(key, counts.get(key).intValue() + value);
		}
	}

	public void increment(short key) {
		addCount(key, 1);
	}

	@Override
	public Object clone() {
		return copy();
	}
}
