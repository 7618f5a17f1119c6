/*
 * Supplies the fragments and tab titles for a pager of news channels, one page per entry in the
 * channel list. Every fragment is built up front in the constructor, and getItem returns those
 * same instances. One slot holds a NovelFragment instead of a channel list, while its tab title
 * still comes from the channel list. The static newsServer is overwritten by each newly built
 * adapter.
 */
package com.raldator.bfynewslibrary.news;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.raldator.bfynewslibrary.request.NewsCateBean;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import java.util.ArrayList;

public class NewsTabAdapter extends FragmentStatePagerAdapter {
    public ArrayList<NewsCateBean.ShowapiResBodyBean.ChannelListBean> channelListBeans;
    public ArrayList<Fragment> newsListFragments = new ArrayList<>();
    public static String newsServer;

    public NewsTabAdapter(@Nullable BFYBaseActivity bfyBaseActivity, String newsServer, @NonNull FragmentManager fm, int behavior, ArrayList<NewsCateBean.ShowapiResBodyBean.ChannelListBean> channelListBeans) {
        super(fm, behavior);
        this.channelListBeans = channelListBeans;
        NewsTabAdapter.newsServer = newsServer;
        for (int i = 0; i < channelListBeans.size(); i++) {
            //小说页：xiaoshuo 时在第 0 个，否则在第 1 个
            if (i == (newsServer.equals("xiaoshuo")?0:1)) {
                newsListFragments.add(new NovelFragment(bfyBaseActivity));
            } else {
                newsListFragments.add(new NewsListFragment(bfyBaseActivity, channelListBeans.get(i)));
            }
        }
    }

    @Override
    public int getCount() {
        // The count follows the channel list, which matches the number of fragments built in the
        // constructor.
        return channelListBeans.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return newsListFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return channelListBeans.get(position).getName();
    }
}
