/*
 * Shows a full-screen, swipeable guide of five image pages, and the last page's button opens the
 * home screen and finishes the host activity. initData builds every page view up front and hands
 * the list to an inner PagerAdapter, which attaches and detaches those same instances. initEvent
 * keeps the row of index dots in step with the selected page. A one-second countdown label and its
 * subscription are torn down in onDestroy together with an optional animator.
 */
package com.dalnora.laren.user.ui.fragment;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.mvp.view.YearView;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.laren.user.presenter.GuidePresenter;
import com.dalnora.laren.user.ui.activity.HomeActivity;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.retrofit.ApiTimerSubscriber;
import com.tdft.user.R;
import com.tdft.user.R2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * 引导页面
 */
public class GuideFragment extends BaseFragment<GuidePresenter> implements YearView {

    public static final int INIT_PERMISSION = 0xc9;

    @BindView(R2.id.guide_fragment)
    ViewPager mViewPager;

    @BindView(R2.id.guide_count_down_ll)
    RelativeLayout llCountDown;

    @BindView(R2.id.guide_count_down)
    TextView tvCountDown;

    @BindView(R2.id.guide_index_ll)
    LinearLayout llIndex;

    private ObjectAnimator mAnimator;

    private Subscription mSubscription;

    private GuidePagerAdapter mAdapter;

    private List<View> indexViewList;

    /**
     * interval emits 0, 1, 2 … and take(seconds + 2) stops after seconds + 2 ticks. map turns tick
     * n into seconds - n, so for seconds = 3 the values are 3, 2, 1, 0, -1. The first tick fires
     * at once, so the label shows 3 immediately. doOnSubscribe sets the label on the subscribing
     * thread. Only onNext switches to the main thread before touching the view.
     */
    private void countDown(final int seconds) {
        mSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 2)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return seconds - aLong.intValue();
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        tvCountDown.setText(String.valueOf(seconds));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiTimerSubscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The extra last tick maps to -1, and this branch keeps the label at "0"
                        // instead of showing a negative number.
                        if (integer >= 0) {
                            tvCountDown.setText(String.valueOf(integer));
                        } else {
                            tvCountDown.setText("0");
                        }
                        super.onNext(integer);
                    }
                });
    }

    /**
     * Builds count dots of 10dp with 5dp margins on each side and selects only the first. The page
     * listener reads indexViewList to move the selection. Each call creates a new list but appends
     * to llIndex without removing the dots already there.
     */
    private void initIndex(int count) {
        indexViewList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View view = new View(mActivity);
            view.setBackgroundResource(R.drawable.selector_guide_index);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F));
            params.setMargins(SizeUtils.dp2px(5.0F), 0, SizeUtils.dp2px(5.0F), 0);
            view.setLayoutParams(params);
            view.setSelected(i == 0);
            indexViewList.add(view);
            llIndex.addView(view);
        }
    }


    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    @Override
    protected void initData() {
        // The last resource gets the view_guide_last layout with the home button, and every
        // earlier one becomes a plain center-cropped ImageView. Adding or removing an entry
        // therefore moves the button to the new last page.
        int[] res = {
                R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three,
                R.mipmap.guide_four, R.mipmap.guide_five
        };
        List<View> views = new ArrayList<>();
        for (int index = 0; index < res.length; index++) {
            if (index == res.length - 1) {
                ViewGroup groupView = (ViewGroup) LayoutInflater.from(mActivity)
                        .inflate(R.layout.view_guide_last, null);
                ImageView imageView = groupView.findViewById(R.id.guide_image);
                imageView.setImageResource(res[index]);
                TextView button = groupView.findViewById(R.id.guide_button);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpToHome();
                    }
                });
                views.add(groupView);
            } else {
                ImageView view = new ImageView(mActivity);
                view.setImageResource(res[index]);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                views.add(view);
            }
        }
        // The adapter holds these exact view instances for the life of the fragment. Pages are
        // reattached rather than recreated.
        mAdapter = new GuidePagerAdapter(views);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The null check makes page changes a no-op until initIndex has filled
                // indexViewList. Only the dot whose index equals the new position ends up
                // selected.
                for (int i = 0; indexViewList != null && i < indexViewList.size(); i++) {
                    indexViewList.get(i).setSelected((position == i));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initView() {
        // The flag is set on the host activity's window, so it affects the whole activity and not
        // just this fragment.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Finishing after the launch removes the guide from the back stack, so pressing back on the
     * home screen does not return here.
     */
    public void jumpToHome() {
        HomeActivity.startWithDetails(mActivity, null);
        mActivity.finish();
    }

    /**
     * Unsubscribing stops the timer from writing to tvCountDown after the fragment is destroyed.
     * Both fields are null-checked because neither may have been set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public GuidePresenter createPresenter() {
        return new GuidePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide;
    }

    /**
     * Pages come from a prebuilt list instead of being inflated per position.
     */
    private class GuidePagerAdapter extends PagerAdapter {

        private List<View> views;

        GuidePagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returning the view itself as the page key is what lets isViewFromObject match it by
            // identity.
            container.addView(views.get(position));
            return views.get(position);
        }
    }

}
