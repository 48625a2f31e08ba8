/*
 * Static holders for lists and the icon map that fragments share; each field starts null until
 * some code fills it.
 */
package com.jalnotra.projects.education.util;

import com.jalnotra.projects.education.model.CertExam;
import com.jalnotra.projects.education.model.CertSchedule;

import java.util.HashMap;
import java.util.List;

public class IconCache{
	/**
	 * Filled by Fragment1.loadCertificates and walked by Fragment1.buildList.
	 */
	public static List items = null;
	public static List<CertExam> tips = null;
	public static List<CertSchedule> collectedTips = null;
	public static List latestCerts = null;
	/**
	 * Keyed by certificate name with Integer drawable ids as values; the fragments load it on
	 * first use and fall back to male_icon when a name is absent.
	 */
	public static HashMap iconMap = null;
}
