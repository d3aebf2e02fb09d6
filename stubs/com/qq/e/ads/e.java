// Stand-in for the GDT (com.qq.e.ads) banner SDK's ad size.
package com.qq.e.ads;

public class e {
	public static final e a = new e();
}
