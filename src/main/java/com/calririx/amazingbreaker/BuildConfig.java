package com.calririx.amazingbreaker;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean("false");
	public final static String APPLICATION_ID = "com.calririx.amazingbreaker";
	public final static String BUILD_TYPE = "release";
	public final static String VERSION_NAME = "1.15";
	public final static int VERSION_CODE = 15;
}
