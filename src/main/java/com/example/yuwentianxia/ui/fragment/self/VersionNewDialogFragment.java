/*
 * Update prompt dialog that shows mContent as text. It has an update image that reports "down" to
 * the VersionDownBack callback and a close image whose visibility depends on mVersion. setVersion
 * and setmContent must be called before the view is created, because initView reads both only
 * once, in onViewCreated. Tapping either image dismisses the dialog.
 */
package com.example.yuwentianxia.ui.fragment.self;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;

public class VersionNewDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Optional; when it is null, tapping update only dismisses the dialog.
     */
    private VersionDownBack versionDownBack;

    @BindView(R.id.iv_version_delete)
    ImageView rlVersionDelete;
    @BindView(R.id.update)
    ImageView update;//更新android

    @BindView(R.id.context)
    TextView context;
    private String mVersion;
    private String mContent;

    public VersionNewDialogFragment() {
    }

    public void setVersion(String version) {
        this.mVersion = version;
    }

    public void setmContent(String content) {
        this.mContent = content;
    }


    public interface VersionDownBack {
        public void versionDownBack(String back);
    }

    public void setVersionDownBack(VersionDownBack bak) {
        this.versionDownBack = bak;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is dereferenced, so the fragment has to be shown as a dialog. Outside
        // touches don't close it, but the back key still can, because setCancelable is left
        // unchanged.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.version_dialog_new_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }


    private void initView() {
        // "HIGH" hides iv_version_delete, while "MIDDLE" and "LOW" show it. A null version or any
        // other value keeps the layout's own visibility. If no content was set, setText(null)
        // leaves the text empty.
        if (mVersion != null && mVersion.equals("HIGH")) {
            rlVersionDelete.setVisibility(View.GONE);
        } else if (mVersion != null && mVersion.equals("MIDDLE")) {
            rlVersionDelete.setVisibility(View.VISIBLE);
        } else if (mVersion != null && mVersion.equals("LOW")) {
            rlVersionDelete.setVisibility(View.VISIBLE);
        }
        context.setText(mContent);
    }

    private void setListener() {
        update.setOnClickListener(this);
        rlVersionDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_version_delete:
                VersionNewDialogFragment.this.dismiss();
                break;
            case R.id.update:
                if (versionDownBack != null)
                    this.versionDownBack.versionDownBack("down");

                VersionNewDialogFragment.this.dismiss();
                break;
            default:
                break;
        }
    }
}
