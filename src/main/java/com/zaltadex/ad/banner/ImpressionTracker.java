/*
 * A process-wide singleton that keeps a rolling list of per-name hit records and a list of revoked
 * names. recordImpression appends a record, updateResult bumps the newest record for a name, and
 * isRevoked checks the list, all under the instance lock. A one-thread scheduler runs TrimTask 100
 * ms after creation, and each TrimTask queues the next.
 */
package com.zaltadex.ad.banner;

import com.zaltadex.ad.banner.model.HitCounter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ImpressionTracker
{
	/**
     * A {@link ScheduledExecutorService} to schedule background tasks.
     */
    public final ScheduledExecutorService scheduler;
    
	public static short IMPRESSION = 1;
	public static short FAILED = 2;
	public static short SUCCESS = 3;
	
	private static ImpressionTracker instance;
	
	/**
	 * Synchronized so that concurrent first calls cannot create two instances.
	 */
	public static synchronized ImpressionTracker getInstance()
	{
		if (  instance == null)
		{
			instance = new ImpressionTracker();
		}
		
		return instance;
	}
	
	List<HitCounter> records = new LinkedList<HitCounter>();
    List<String>   revokedIds  = new ArrayList<String>();
    
    private ImpressionTracker()
    {
    	scheduler = Executors.newScheduledThreadPool(1);
        scheduleTrim(100);
    }

	void scheduleTrim(long delay)
    {
        scheduler.schedule(new TrimTask(this),  delay, TimeUnit.MILLISECONDS);
    }
    
	public synchronized void updateResult(String name, short type)
    {
    	// The scan runs from the tail, where recordImpression appends, so the newest match is
    	// counted; if no record has this name, the result is dropped.
    	for ( int i = records.size() - 1; i >= 0; i --)
    	{
    		HitCounter  record  = records.get(i);
    		if ( record.name.equals(name))
    		{
    			record.increment(type);
    			break;
    		}
    	}
    }
    
	public synchronized boolean isRevoked(String name)
    {
    	boolean revoked = false;
    	for ( String  id : revokedIds)
    	{
    		if ( id.equals(name))
    		{
    			revoked = true;
    			break;
    		}
    	}
    	
    	return revoked;
    }
    
	public synchronized void recordImpression(String name)
	{
		HitCounter record  = new HitCounter();
		record.name = name;
		record.timestamp = System.currentTimeMillis();
		// A new record starts with one impression; the other count types are filled in later
		// through updateResult.
		record.counts.put(IMPRESSION, 1);
		records.add(record);	
	}
}
