package com.example.bloodpressurerecordapplication.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.bloodpressurerecordapplication.utils.MessageEvent;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the three tabs: inflates getLayoutId(), binds it, then calls initView. The bindings
 * and the event subscription live as long as the view.
 */
public abstract class BaseFragment extends Fragment {

    public interface ClickListener {
        void onClick(View v);
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }

    /** Receives every MessageEvent on the main thread and hands it to the fragment's listener. */
    public static class EventSubscriber {
        private final OnEventBusListener listener;

        EventSubscriber(OnEventBusListener listener) {
            this.listener = listener;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(MessageEvent event) {
            listener.onMessageEvent(event);
        }
    }

    private View rootView;
    private Unbinder unbinder;
    private EventSubscriber eventSubscriber;
    private long lastClickTime;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (eventSubscriber != null) {
            EventBus.getDefault().unregister(eventSubscriber);
            eventSubscriber = null;
        }
        // A binding throws on a second unbind, so it is released exactly once.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

    /** Sets the listener on the view of each id in this fragment's layout. */
    public void addClick(int[] ids, ClickListener listener) {
        for (int id : ids) {
            rootView.findViewById(id).setOnClickListener(listener::onClick);
        }
    }

    public void createEventBus(OnEventBusListener listener) {
        eventSubscriber = new EventSubscriber(listener);
        EventBus.getDefault().register(eventSubscriber);
    }

    public void postEventBus(int message) {
        EventBus.getDefault().post(new MessageEvent(message));
    }

    /** Counts the analytics event with this id. */
    public void tecentAnalyze(String eventId) {
        MobclickAgent.onEvent(getContext(), eventId);
    }

    /**
     * True when the previous accepted tap on this fragment was less than 500 ms ago; the caller
     * then drops the tap. Each fragment keeps its own window.
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public void makeText(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns false for a null context or when there is no active network.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    public void addScaleTouch(View view) {
        BaseActivity.scaleOnTouch(view);
    }
}
