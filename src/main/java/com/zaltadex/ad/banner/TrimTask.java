/*
 * A periodic job for ImpressionTracker. Under the tracker's lock it sums hit counts per name to
 * rebuild revokedIds, then caps the record list, and finally reschedules itself a minute later.
 */
package com.zaltadex.ad.banner;

import com.zaltadex.ad.banner.model.HitCounter;
import com.zaltadex.ad.log.AdLog;

import java.util.HashMap;
import java.util.Map;

class TrimTask   implements Runnable
{

	final ImpressionTracker tracker;
	
	TrimTask(ImpressionTracker  tracker)
	{
				this.tracker = tracker;
	}
	
	private boolean shouldRevoke(HitCounter  hc)
    {
            int succ = hc.getCount(ImpressionTracker.SUCCESS);
            int failed = hc.getCount(ImpressionTracker.FAILED);
            int imp = hc.getCount(ImpressionTracker.IMPRESSION);
            AdLog.debugObject(this, hc.name + ": addImpressionCnt=" + imp + ",failedCnt=" + failed + ", succCnt=" + succ);
            // A name is revoked when it has at least 5 impressions and at most 3 successes; for
            // example, 6 impressions with 2 successes is revoked, while 4 impressions is not.
            return imp >= 5 && succ <= 3;
    }
    
    public void trimRecords()
    {
		if (tracker.records.size() > 200)
		{
				// Removes the oldest records from the head, since new ones are appended at the
				// tail; 230 records lose 30, keeping the newest 200.
				int count = tracker.records.size() - 200;
				for ( int i = 0; i < count; i ++)
				{
						tracker.records.remove(0);
				}
		}
    }
    
    public void calcRevokeList()
    {
    	AdLog.debugObject(this, "in calcRevokeList");
    	Map<String, HitCounter>  totals =  new HashMap<String, HitCounter>();
    	
    	for ( int i = tracker.records.size() - 1; i >= 0; i --)	
    	{
    		HitCounter record  = tracker.records.get(i);
    		HitCounter total = totals.get(record.name);
    		if ( total == null)
    		{
    			// The newest record for a name seeds its total via copy(), and older records then
    			// add their counts into it.
    			total = record.copy();
    			totals.put(total.name, total);
    			continue;
    		}
    		
    		for ( short  key : record.counts.keySet())
    		{
    			total.addCount(key, record.getCount(key));
    		}
    	}
    	
    	// The list is rebuilt on each run, so a name whose totals no longer qualify stops being
    	// revoked.
    	tracker.revokedIds.clear();
		for (HitCounter total : totals.values() )
    	{
    		if ( shouldRevoke(total))
    		{
    			AdLog.debugObject(this, "add " + total.name + " to revock list");
    			tracker.revokedIds.add(total.name);
    		}
    	}
    }
	
	
	@Override
	public void run() {
		AdLog.debugObject(this, "in BgWorkerRunnable run");
		try
		{
			// ImpressionTracker's own methods hold the same lock, so the UI thread never sees the
			// lists half-changed.
			synchronized (tracker)
			{
				// Totals are computed before trimming so they include the records about to be
				// dropped.
				calcRevokeList();
				trimRecords();
			}
		}
		catch(Exception e)
		{
			  e.printStackTrace();
		}
		
		// This line is reached even after an exception, because the catch swallows it; without
		// that, the minute-by-minute chain would stop.
		tracker.scheduleTrim(60 * 1000);
		
		AdLog.debugObject(this, "done BgWorkerRunnable run");
		
	}
 
}
