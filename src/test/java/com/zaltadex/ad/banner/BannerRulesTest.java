/*
 * Checks the banner rules of AdSelector and ImpressionTracker directly. It covers weighted draws,
 * the channel ration in the first hour, revoking rations that fail too often, trimming the record
 * list, and concurrent access. The tracker's scheduler is stopped before each test so that trims
 * happen only when called. The concurrency test is the exception, since it builds a live tracker.
 */
package com.zaltadex.ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.zaltadex.AppTestBase;
import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.config.AdSelector;
import com.zaltadex.util.DeviceInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class BannerRulesTest extends AppTestBase {
	private ImpressionTracker tracker;

	@Before
	public void quietTracker() {
		tracker = ImpressionTracker.getInstance();
		// the tests run the trims themselves
		tracker.scheduler.shutdownNow();
	}

	private static AdRation ration(String name, int weight) {
		AdRation ration = new AdRation();
		ration.name = name;
		ration.weight = weight;
		return ration;
	}

	private AdSelector selector() {
		// The activity is built but not started; freshProcess cleared the AdSelector singleton, so
		// each test's first call makes a new one.
		return AdSelector.getInstance(Robolectric.buildActivity(Activity.class).get());
	}

	private void record(String name, int impressions, int successes) {
		for (int i = 0; i < impressions; i++) {
			tracker.recordImpression(name);
		}
		for (int i = 0; i < successes; i++) {
			tracker.updateResult(name, ImpressionTracker.SUCCESS);
		}
	}

	@Test
	public void weightedPickTakesTheRationWhoseRunningTotalReachesTheDart() {
		List<AdRation> list = Arrays.asList(ration("a", 0), ration("b", 10), ration("c", 0));
		// b holds the whole weight, so it must win whatever the draw.
		assertSame(list.get(1), selector().pickWeighted(list));
	}

	@Test
	public void allZeroWeightsPickTheFirstRation() {
		List<AdRation> list = Arrays.asList(ration("a", 0), ration("b", 0));
		assertSame(list.get(0), selector().pickWeighted(list));
	}

	@Test
	public void channelRationIsPickedInTheFirstHourOnly() {
		setChannel("gfan");
		List<AdRation> list = Arrays.asList(ration("gdt", 100), ration("baidu34", 0));
		// Within the first hour on channel gfan, baidu34 wins despite its weight of 0.
		assertSame(list.get(1), selector().pickWeighted(list));

		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putLong(DeviceInfo.firstRunKey, System.currentTimeMillis() - 60 * 60 * 1000).commit();
		// The first-run time is moved back exactly one hour and the singleton is cleared, so a new
		// selector sees it and gdt's weight of 100 decides.
		ReflectionHelpers.setStaticField(AdSelector.class, "instance", null);
		assertSame(list.get(0), selector().pickWeighted(list));
	}

	@Test
	public void fiveImpressionsWithThreeSuccessesOrFewerRevokeAndARevokedRationWeighsOne() {
		record("three", 5, 3);
		record("four", 5, 4);
		record("fewer", 4, 0);
		// Expected: three (5 impressions, 3 successes) is revoked, four (5, 4) has enough
		// successes, and fewer (4, 0) has too few impressions to judge.
		new TrimTask(tracker).calcRevokeList();
		assertEquals(Arrays.asList("three"), tracker.revokedIds);
		assertEquals(1.0, selector().getWeight(ration("three", 100)), 0);
		assertEquals(100.0, selector().getWeight(ration("four", 100)), 0);
	}

	@Test
	public void trimKeepsTheNewest200Records() {
		for (int i = 0; i < 230; i++) {
			tracker.recordImpression("n" + i);
		}
		new TrimTask(tracker).trimRecords();
		assertEquals(200, tracker.records.size());
		// 230 records less the 30 oldest leaves n30 to n229.
		assertEquals("n30", tracker.records.get(0).name);
	}

	@Test
	public void impressionsAreRecordedAndReadWhileTheSchedulerTrims() {
		ReflectionHelpers.setStaticField(ImpressionTracker.class, "instance", null);
		ImpressionTracker live = ImpressionTracker.getInstance();
		try {
			long end = System.nanoTime() + 1_000_000_000L;
			for (int i = 0; System.nanoTime() < end; i++) {
				if (i % 50 == 0) {
					// A trim with no delay runs on the scheduler thread while this thread records,
					// updates and reads; the test passes if none of these calls throws.
					live.scheduleTrim(0);
				}
				live.recordImpression("n" + i % 50);
				live.updateResult("n" + i % 50, ImpressionTracker.FAILED);
				live.isRevoked("none");
			}
		} finally {
			live.scheduler.shutdownNow();
		}
	}

	@Test
	public void updateResultCountsOnTheNewestRecordOfTheName() {
		tracker.recordImpression("x");
		tracker.recordImpression("x");
		tracker.recordImpression("y");
		tracker.updateResult("x", ImpressionTracker.FAILED);
		assertEquals(0, tracker.records.get(0).getCount(ImpressionTracker.FAILED));
		// Index 1 is the newer of the two x records; y at index 2 is untouched.
		assertEquals(1, tracker.records.get(1).getCount(ImpressionTracker.FAILED));
		assertEquals(0, tracker.records.get(2).getCount(ImpressionTracker.FAILED));
	}
}
