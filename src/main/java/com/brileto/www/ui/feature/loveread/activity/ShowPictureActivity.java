package com.brileto.www.ui.feature.loveread.activity;

/**
 * 查看大图 from a share's detail: the same pager as DragPhotoActivity (extras "urls", "position").
 */
public class ShowPictureActivity extends DragPhotoActivity {
}
