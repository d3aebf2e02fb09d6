/*
 * Fetches the config, then queues the next run refreshInterval milliseconds later.
 */
package com.zaltadex.ad.config;

class ConfigRefreshTask implements Runnable {

    final AdConfigLoader owner;

    public ConfigRefreshTask(AdConfigLoader target) {
        this.owner = target;
    }

    @Override
    public void run() {
        owner.fetchConfig();
        owner.scheduleFetch(AdConfigLoader.refreshInterval);
    }

}
