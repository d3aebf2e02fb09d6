/*
 * Chooses one ad network from a list of rations. pickWeighted returns the only entry of a
 * one-element list. Otherwise it returns a channel-specific network during the first hour after
 * first run, or failing that a weighted random pick. Revocation in ImpressionTracker lowers a
 * network's weight to 1 through getWeight, and the channel and first-run time are read once, when
 * the shared instance is built.
 */
package com.zaltadex.ad.config;

import android.app.Activity;
import android.content.Context;

import com.zaltadex.ad.banner.ImpressionTracker;
import com.zaltadex.ad.banner.model.AdRation;
import com.zaltadex.ad.log.AdLog;
import com.zaltadex.util.DeviceInfo;

import java.util.List;
import java.util.Random;

public class AdSelector {
    private String channelId;
    private long installTime;

    // 渠道专项广告
    public final static String channelRations[][] = {{"anzhi", "anzhibanner2"}, {"gfan", "baidu34"}};

    private static AdSelector instance;

    private AdSelector(Activity activity) {
        Context context = activity.getApplicationContext();
        installTime = DeviceInfo.getFirstRunTime(context);
        channelId = DeviceInfo.getUmengChannel(activity);
    }

    public static AdSelector getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdSelector(activity);
        }
        return instance;
    }

    /**
     * Every weight used in picking comes from here, so a revoked network counts as 1 whatever its
     * configured weight: both 50 and 0 become 1.
     */
    public double getWeight(AdRation ration) {

        // 该广告处于撤销状态时将其权值改为1
        if (ImpressionTracker.getInstance().isRevoked(ration.name)) {
            return 1.0;
        } else {
            return ration.weight;
        }
    }

    // 寻找是否有渠道专用广告平台
    public AdRation findChannelMatch(List<AdRation> network_list) {

        // 仅在首次运行后1小时内启用渠道广告
        if (System.currentTimeMillis() - installTime >= 1000 * 60 * 60) {
            return null;
        }

        if (channelId == null) {
            return null;
        }

        // Walks networks in list order, checking each against every channel pair, and returns the
        // first network paired with the device channel. For example, channel gfan with a list
        // holding baidu34 returns that ration.
        for (AdRation checkNetwork : network_list) {
            for (String[] channelRation : channelRations) {
                if (channelId.equals(channelRation[0])
                        && checkNetwork.name.equals(channelRation[1])) {
                    return checkNetwork;
                }
            }
        }

        return null;
    }

    public AdRation pickWeighted(List<AdRation> network_list) {

        AdRation selectedRation = null;
        // A do-while(false) lets each case break straight to the single return; a null or empty
        // list yields null.
        do {
            if (network_list == null) {
                break;
            }
            if (0 == network_list.size()) {
                break;
            }
            if (1 == network_list.size()) {
                selectedRation = network_list.get(0);
                break;
            }

            // 如果有渠道相关的广告则选中
            selectedRation = findChannelMatch(network_list);
            if (selectedRation != null) {
                break;
            }

            // A zero total, such as when all weights are 0, falls back to the first entry without
            // a random draw.
            int weightTotal = sumWeights(network_list);
            if (0 == weightTotal) {
                selectedRation = network_list.get(0);
                break;
            }
            // Picks a random point in [0, weightTotal) and chooses the first ration whose running
            // weight sum reaches it. With weights 2 and 3, a point of 3.7 passes the first (sum 2)
            // and stops at the second (sum 5).
            double point = weightTotal * new Random().nextDouble();
            AdLog.debug(AdSelector.class, "Dart is <" + point + "> of <" + weightTotal + ">");
            double runningTotal = 0.0;
            // 未命中时保留最后一个广告
            for (AdRation ration : network_list) {
                selectedRation = ration;
                runningTotal += this.getWeight(ration);
                if (runningTotal >= point) {
                    break;
                }
            }
        } while (false);

        return selectedRation;
    }

    /**
     * The compound += truncates the running sum back to int after each double weight is added.
     */
    public int sumWeights(List<AdRation> rations) {
        int sum = 0;
        for (AdRation ration : rations) {
            sum += this.getWeight(ration);
        }

        return sum;
    }
}
