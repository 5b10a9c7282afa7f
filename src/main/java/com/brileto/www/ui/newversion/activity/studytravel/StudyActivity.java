/*
 * Hosts a single StudyFragment inside the fl container of the activity_study layout. A fragment
 * already in that container is reused instead of a second one being added.
 */
package com.brileto.www.ui.newversion.activity.studytravel;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.ui.newversion.fragment.study.StudyFragment;

public class StudyActivity extends BaseActivity {
    private StudyFragment studyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_study;
    }

    @Override
    public void initView() {
        // A new StudyFragment is added unless one was already restored into the container; never replaced or removed here.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // findFragmentById returns null for an empty container, and instanceof is false for null,
        // so an empty fl falls through to the add path.
        if (fragmentManager.findFragmentById(R.id.fl) instanceof StudyFragment) {
            studyFragment = (StudyFragment) fragmentManager.findFragmentById(R.id.fl);
            return;
        }
        studyFragment = new StudyFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl, studyFragment);
        // commit schedules the add rather than running it at once, so the fragment is not yet
        // attached when initView returns.
        transaction.commit();
    }


    @Override
    public void initPresenter() {

    }
}
