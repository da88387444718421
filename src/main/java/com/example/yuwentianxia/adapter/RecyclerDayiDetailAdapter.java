/*
 * Binds a question-and-answer detail list to a RecyclerView: position 0 shows the question with
 * author, time, address, like and comment counts and its attached media, and every later position
 * shows a reply with author, time, text and a "more" link. getItemViewType picks the view type
 * from the position. createSelfViewHolder builds the matching holder and wires its taps to the
 * DaYiItemClickListener or DaYiDetailMoreClick callbacks. onBindSelfChildHolder fills the views
 * and shows one media block chosen by the bean's file type. A voice clip's playing state is kept
 * in each bean's isPlay flag, which notifyVoice changes before asking for that row to be rebound.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.GridViewNoScroll;
import com.example.yuwentianxia.custemview.PhotoActivity;
import com.example.yuwentianxia.data.dayi.DYPicturesBean;
import com.example.yuwentianxia.data.dayi.DYStudentListBean;
import com.example.yuwentianxia.utils.GlideUtils;
import com.example.yuwentianxia.viewholder.BaseViewHolder;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RecyclerDayiDetailAdapter extends BaseRecylerAdapter<DYStudentListBean> {


    /**
     * View-type codes returned by getItemViewType: TYPE_TITLE creates a ChildHolder and
     * TYPE_CONTENT creates a DetailHolder, and onBindSelfChildHolder tells them apart by holder
     * class.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    private Context mContext;
    private DaYiItemClickListener childItemClickListener;
    /**
     * Replaced with a new adapter each time a row with more than one picture is bound, so it only
     * refers to the grid adapter of the most recent such bind.
     */
    private CommonAdapter<DYPicturesBean> commonAdapter;
    private DaYiDetailMoreClick daYiDetailMoreClick;
	private int showTypePosition;


    /**
     * Callbacks for taps inside the title row; each receives the bean currently shown in that row
     * and the row's layout position.
     */
    public interface DaYiItemClickListener<T> {
        void onItemDetail(T data, int position);

        void onItemPlayVideo(T data, int position);

        void onItemPlayRecord(T data, int position);

        void onGood(T data, int position);

        void onItemJumpPic(T data, int position);
    }

    /**
     * Callback for the "more" link in a reply row, given that row's bean and layout position.
     */
    public interface DaYiDetailMoreClick<T> {
        void onItemClick(T data, int position);
    }


    /**
     * The plain ItemClickListener goes to the base adapter. The context is used for image loading,
     * for drawable lookups and to start PhotoActivity.
     */
    public RecyclerDayiDetailAdapter(Context context, List<DYStudentListBean> list, int layoutId, int showTypePosition, ItemClickListener listener, DaYiItemClickListener childListener, DaYiDetailMoreClick detailMoreClick) {
        super(list, layoutId, listener);
        this.childItemClickListener = childListener;
		this.showTypePosition = showTypePosition;
        this.daYiDetailMoreClick = detailMoreClick;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        if (viewType == TYPE_TITLE) {
            View v = inflate(parent, R.layout.list_item_dayi);
            final ChildHolder holder = new ChildHolder(v);
            holder.ll_list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the title row opens its detail.
                    childItemClickListener.onItemDetail(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });
			
			/*查看视频*/
            holder.iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
						childItemClickListener.onItemPlayVideo(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });
			
            // Both the play icon and its surrounding layout start the same video callback, so a
            // tap on either plays the video.
            holder.rl_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /*查看视频*/
					childItemClickListener.onItemPlayVideo(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });
            /*播放语音*/
            holder.rl_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    childItemClickListener.onItemPlayRecord(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });
			
			/*点赞*/
            holder.tv_dy_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    childItemClickListener.onGood(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });
            mHolder = holder;
        } else if (viewType == TYPE_CONTENT) {
            View v = inflate(parent, R.layout.list_item_dayi_detail);
            final DetailHolder holder = new DetailHolder(v);
            // Reply rows only expose this one tap target; it reports the reply bean at the
            // holder's current position.
            holder.tv_comment_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    daYiDetailMoreClick.onItemClick(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });
            mHolder = holder;
        }
        return mHolder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChildHolder) {
            final ChildHolder childHolder = (ChildHolder) holder;
            final DYStudentListBean dyStudentListBean = items.get(position);
            GlideUtils.loadCircleImage(mContext, dyStudentListBean.getCreatorPicture(), childHolder.iv_user_icon);
            childHolder.tv_user_name.setText(dyStudentListBean.getCreatorName());
            childHolder.address.setText(dyStudentListBean.getAddress());
            // Created holds epoch milliseconds as text. A non-numeric value throws
            // NumberFormatException. An empty value clears the time text.
            if (!TextUtils.isEmpty(dyStudentListBean.getCreated())) {
                childHolder.tv_dayi_time.setText(stampToDate(Long.valueOf(dyStudentListBean.getCreated())));
            } else {
                childHolder.tv_dayi_time.setText("");
            }
            childHolder.tv_dy_goods.setText(dyStudentListBean.getGoodCount());
            childHolder.tv_dy_comments.setText(dyStudentListBean.getEvalCount());
            // Only the exact text "1" shows the liked icon; any other flag value shows the unliked
            // one.
            if(dyStudentListBean.getGoodFlag().equals("1")){
                childHolder.goodImage.setImageResource(R.mipmap.dayi_like_true);
            }else{
				childHolder.goodImage.setImageResource(R.mipmap.dayi_like_false);
            }
            // The name is preferred and the content is the fallback; when both are empty the text
            // view is removed from the layout.
            childHolder.tv_dayi_content.setText(TextUtils.isEmpty(dyStudentListBean.getName()) ? dyStudentListBean.getContent() : dyStudentListBean.getName());
            if (TextUtils.isEmpty(childHolder.tv_dayi_content.getText().toString())) {
                childHolder.tv_dayi_content.setVisibility(View.GONE);
            } else {
                childHolder.tv_dayi_content.setVisibility(View.VISIBLE);
            }
            if (dyStudentListBean.getFiletype() != null) {
                String filetype = dyStudentListBean.getFiletype();
                switch (filetype) {
                    case "picture": {
                        childHolder.iv_play.setVisibility(View.GONE);
                        childHolder.rl_play.setVisibility(View.GONE);
                        childHolder.rl_record.setVisibility(View.GONE);
                        childHolder.iv_record.setVisibility(View.GONE);
                        childHolder.tv_record.setVisibility(View.GONE);
                        // With one picture the single image view is used. With two or more the
                        // grid is used. With a null or empty list both are hidden.
                        if (dyStudentListBean.getPictures() != null && dyStudentListBean.getPictures().size() > 0) {
                            if (1 == dyStudentListBean.getPictures().size()) {
                                childHolder.iv_dayi_single.setVisibility(View.VISIBLE);
								childHolder.gv_dayi_pics.setVisibility(View.GONE);
                                GlideUtils.loadImage(mContext, dyStudentListBean.getPictures().get(0).getPicturePath(), childHolder.iv_dayi_single);
                                // Set on every bind and capturing this bean, so the viewer opens
                                // this row's picture even after the holder is reused.
                                childHolder.iv_dayi_single.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //跳转图片浏览
                                        if (null != childItemClickListener) {
                                            childItemClickListener.onItemJumpPic(items.get(childHolder.getLayoutPosition()), childHolder.getLayoutPosition());
                                        }
                                        // PhotoActivity receives the list of paths as "pic", the
                                        // start index as "num" and a fixed "pass" marker. Here the
                                        // list has one path and "num" is 1.
                                        Intent intent = new Intent(mContext, PhotoActivity.class);
                                        List<String> myList = new ArrayList<>();
                                        myList.add(dyStudentListBean.getPictures().get(0).getPicturePath());
                                        intent.putExtra("pic", (Serializable) myList);
                                        intent.putExtra("num", 1);
                                        intent.putExtra("pass", "pass");
                                        mContext.startActivity(intent);
                                    }
                                });
                            } else if (1 < dyStudentListBean.getPictures().size()) {
                                childHolder.iv_dayi_single.setVisibility(View.GONE);
                                // A fresh grid adapter is built over this bean's picture list on
                                // every bind, so the grid always shows the current row's pictures.
                                commonAdapter = new CommonAdapter<DYPicturesBean>(mContext, dyStudentListBean.getPictures(), R.layout.listitem_dayi_image) {
                                    @Override
                                    protected void convert(int position, BaseViewHolder viewHolder, final DYPicturesBean item) {
                                        ImageView imageView = (ImageView) viewHolder.getView(R.id.img);
                                        GlideUtils.loadImage(RecyclerDayiDetailAdapter.this.mContext, item.getPicturePath(), imageView);
                                    }
                                };
                                childHolder.gv_dayi_pics.setVisibility(View.VISIBLE);
                                childHolder.gv_dayi_pics.setAdapter(commonAdapter);
                                // The item click listener is replaced on each bind and closes over
                                // this row's bean.
                                childHolder.gv_dayi_pics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if (null != childItemClickListener) {
                                            childItemClickListener.onItemJumpPic(items.get(childHolder.getLayoutPosition()), childHolder.getLayoutPosition());
                                        }
                                        DYPicturesBean item = (DYPicturesBean) parent.getItemAtPosition(position);
                                        //跳转图片浏览
                                        Intent intent = new Intent(mContext, PhotoActivity.class);
                                        List<String> myList = new ArrayList<>();
                                        // All of the row's paths are sent so the viewer can page
                                        // through them. "num" is the tapped grid index: tapping
                                        // the third of four pictures sends 2.
                                        for (int i = 0; i < dyStudentListBean.getPictures().size(); i++) {
                                            myList.add(dyStudentListBean.getPictures().get(i).getPicturePath());
                                        }
                                        intent.putExtra("pic", (Serializable) myList);
                                        intent.putExtra("num", position);
                                        intent.putExtra("pass", "pass");
                                        mContext.startActivity(intent);
                                    }
                                });


                            }
                        } else {
                            childHolder.iv_dayi_single.setVisibility(View.GONE);
                            childHolder.gv_dayi_pics.setVisibility(View.GONE);
                        }
                    }
                    break;
                    case "video": {

                        childHolder.gv_dayi_pics.setVisibility(View.GONE);

                        childHolder.rl_record.setVisibility(View.GONE);
                        childHolder.iv_record.setVisibility(View.GONE);
                        childHolder.tv_record.setVisibility(View.GONE);
                        // A holder last bound as a picture row still has the picture-viewer
                        // listener on this image, so it is cleared. The video cover then opens
                        // nothing; playback goes through the play views.
                        childHolder.iv_dayi_single.setOnClickListener(null);
                        childHolder.iv_dayi_single.setClickable(false);
                        // With no video path nothing is shown for the video, not even the cover.
                        if (!TextUtils.isEmpty(dyStudentListBean.getVideoPath())) {
							childHolder.iv_dayi_single.setVisibility(View.VISIBLE);
                            childHolder.iv_play.setVisibility(View.VISIBLE);
                            childHolder.rl_play.setVisibility(View.VISIBLE);
                            GlideUtils.loadImage(mContext,  dyStudentListBean.getVideoCoverPath(), childHolder.iv_dayi_single);
                        } else {
							childHolder.iv_dayi_single.setVisibility(View.GONE);
                            childHolder.iv_play.setVisibility(View.GONE);
                            childHolder.rl_play.setVisibility(View.GONE);
                        }

                    }
                    break;
                    case "voice": {
                        childHolder.iv_dayi_single.setVisibility(View.GONE);
                        childHolder.iv_play.setVisibility(View.GONE);
                        childHolder.rl_play.setVisibility(View.GONE);

                        childHolder.gv_dayi_pics.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(dyStudentListBean.getVoicePath())) {
                            childHolder.rl_record.setVisibility(View.VISIBLE);
                            childHolder.iv_record.setVisibility(View.VISIBLE);
                            childHolder.tv_record.setVisibility(View.VISIBLE);
                            // One extra space is added per five seconds of audio, because the body
                            // adds 4 to i and the loop adds 1 more. For a 12-second clip, i takes
                            // the values 0, 5 and 10, giving 3 extra spaces after the initial one:
                            // "12''" followed by 4 spaces.
                            String dot = " ";
                            for (int i = 0; i < dyStudentListBean.getVoiceTime(); i++) {
                                dot = dot + " ";
                                i = i + 4;
                            }
                            childHolder.tv_record.setText(dyStudentListBean.getVoiceTime() + "''" + dot);
                            // A new looping animation is built on every bind from three frames of
                            // 500 ms each, so one cycle lasts 1.5 seconds.
                            final AnimationDrawable mAnim = new AnimationDrawable();

                            mAnim.addFrame(mContext.getResources().getDrawable(R.drawable.dy_rocord_png), 500);
                            mAnim.addFrame(mContext.getResources().getDrawable(R.drawable.dy_rocord_one), 500);
                            mAnim.addFrame(mContext.getResources().getDrawable(R.drawable.dy_rocord_two), 500);
                            mAnim.setOneShot(false);
                            // isPlay 0 shows the static first frame; any other value shows the
                            // running animation. notifyVoice changes this flag and triggers the
                            // rebind that switches between the two.
                            if (dyStudentListBean.getIsPlay() == 0) {
                                Drawable initStartDrawable = mContext.getResources().getDrawable(R.drawable.dy_rocord_png);
                                childHolder.iv_record.setImageDrawable(initStartDrawable);
                            } else {
                                childHolder.iv_record.setImageDrawable(mAnim);
                                if (!mAnim.isRunning()) {
                                    mAnim.start();
                                }
                            }
                        } else {

                            childHolder.rl_record.setVisibility(View.GONE);
                            childHolder.iv_record.setVisibility(View.GONE);
                            childHolder.tv_record.setVisibility(View.GONE);
                        }

                    }
                    break;
                }

            } else {
                childHolder.iv_dayi_single.setVisibility(View.GONE);
                childHolder.iv_play.setVisibility(View.GONE);
                childHolder.rl_play.setVisibility(View.GONE);
                childHolder.gv_dayi_pics.setVisibility(View.GONE);
                childHolder.rl_record.setVisibility(View.GONE);
                childHolder.iv_record.setVisibility(View.GONE);
                childHolder.tv_record.setVisibility(View.GONE);
            }
			// The divider is hidden only under the last row of the list.
			if(position!=items.size()-1){
			  childHolder.v_divider.setVisibility(View.VISIBLE);
			}else{
			  childHolder.v_divider.setVisibility(View.GONE);
			}

        } else {
            // Any holder that is not a ChildHolder is treated as a DetailHolder, which is the only
            // other type createSelfViewHolder makes.
            DetailHolder detailHolder = (DetailHolder) holder;
            DYStudentListBean dyStudentListBean = items.get(position);
            GlideUtils.loadCircleImage(mContext, dyStudentListBean.getCreatorPicture(), detailHolder.iv_user_icon);
            detailHolder.tv_user_name.setText(dyStudentListBean.getCreatorName());
            // The creation time is read as epoch milliseconds, as in the title row.
            if (!TextUtils.isEmpty(dyStudentListBean.getCreated())) {
                detailHolder.tv_dayi_time.setText(stampToDate(Long.valueOf(dyStudentListBean.getCreated())));
            } else {
                detailHolder.tv_dayi_time.setText("");
            }
            detailHolder.tv_dayi_content.setText(TextUtils.isEmpty(dyStudentListBean.getName()) ? dyStudentListBean.getContent() : dyStudentListBean.getName());
            if (TextUtils.isEmpty(detailHolder.tv_dayi_content.getText().toString())) {
                detailHolder.tv_dayi_content.setVisibility(View.GONE);
            } else {
                detailHolder.tv_dayi_content.setVisibility(View.VISIBLE);
            }
			if(position!=items.size()-1){
			  detailHolder.v_divider.setVisibility(View.VISIBLE);
			}else{
			  detailHolder.v_divider.setVisibility(View.GONE);
			}


        }
    }

    /**
     * Sets the bean's isPlay flag and rebinds only that row, so onBindSelfChildHolder starts or
     * stops the voice animation. A position at or past the end of the list is ignored.
     */
    public void notifyVoice(int position, int isPlay) {
        if (position < items.size()) {
            items.get(position).setIsPlay(isPlay);
            notifyItemChanged(position);
        }
    }


    /**
     * Holds the title row's views, looked up once when the holder is created. It is used only for
     * position 0.
     */
    static class ChildHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_list_item;
        private ImageView iv_user_icon;
        private TextView tv_user_name;
        private TextView tv_dayi_time;
        private TextView tv_dayi_content;
        private ImageView iv_dayi_single;
        private RelativeLayout rl_play;
        private ImageView iv_play;
        private GridViewNoScroll gv_dayi_pics;
        private RelativeLayout rl_record;
        private ImageView iv_record;
        private TextView tv_record;
        private TextView tv_dy_goods;
        private TextView tv_dy_comments;
		private View v_divider;
		private TextView address;
		private ImageView goodImage;

        ChildHolder(View itemView) {
            super(itemView);
            ll_list_item = (LinearLayout) itemView.findViewById(R.id.ll_list_item);
            iv_user_icon = (ImageView) itemView.findViewById(R.id.iv_user_icon);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_dayi_time = (TextView) itemView.findViewById(R.id.tv_dayi_time);
            tv_dayi_content = (TextView) itemView.findViewById(R.id.tv_dayi_content);
            iv_dayi_single = (ImageView) itemView.findViewById(R.id.iv_dayi_single);
            rl_play = (RelativeLayout) itemView.findViewById(R.id.rl_play);
            iv_play = (ImageView) itemView.findViewById(R.id.iv_play);
            gv_dayi_pics = (GridViewNoScroll) itemView.findViewById(R.id.gv_dayi_pics);
            rl_record = (RelativeLayout) itemView.findViewById(R.id.rl_record);
            iv_record = (ImageView) itemView.findViewById(R.id.iv_record);
            tv_record = (TextView) itemView.findViewById(R.id.tv_record);
            tv_dy_comments = (TextView) itemView.findViewById(R.id.tv_dy_comments);
            tv_dy_goods = (TextView) itemView.findViewById(R.id.tv_dy_goods);
			v_divider = itemView.findViewById(R.id.v_divider);
			address = (TextView) itemView.findViewById(R.id.tv_dayi_address);
			goodImage = (ImageView) itemView.findViewById(R.id.tv_dy_goods_image);
        }
    }

    /**
     * Holds a reply row's views; ll_list_item is looked up but never bound or listened to in this
     * adapter.
     */
    static class DetailHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_list_item;
        private ImageView iv_user_icon;
        private TextView tv_user_name;
        private TextView tv_dayi_content;
        private TextView tv_dayi_time;
        private TextView tv_comment_more;
		private View v_divider;


        DetailHolder(View itemView) {
            super(itemView);
            ll_list_item = (LinearLayout) itemView.findViewById(R.id.ll_list_item);
            iv_user_icon = (ImageView) itemView.findViewById(R.id.iv_user_icon);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_dayi_time = (TextView) itemView.findViewById(R.id.tv_dayi_time);
            tv_dayi_content = (TextView) itemView.findViewById(R.id.tv_dayi_content);
            tv_comment_more = (TextView) itemView.findViewById(R.id.tv_comment_more);
			v_divider = itemView.findViewById(R.id.v_divider);
        }


    }

    /**
     * 获取网络视频的第一帧图片
     *
     * @return 网络视频第一帧图片
     */
    public static Bitmap getBitmapFormUrl(String videoUrl) {
        // On API 14 and later, the overload that takes a header map is used, with an empty map;
        // older versions use the plain path overload. getFrameAtTime with no argument returns a
        // representative frame, or null if none can be read.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            if (Build.VERSION.SDK_INT >= 14)
                retriever.setDataSource(videoUrl, new HashMap<String, String>());
            else
                retriever.setDataSource(videoUrl);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            // release runs whether or not extraction succeeded. Its IOException is caught because
            // newer platform versions declare it.
            try {
                retriever.release();
            } catch (IllegalArgumentException | java.io.IOException ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }


    /**
     * Formats in the device's default time zone with a new formatter on each call. For example, 0
     * becomes "1970-01-01 00:00:00" when the zone is UTC.
     */
    public String stampToDate(long mills) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(mills);
        res = simpleDateFormat.format(date);
        return res;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_TITLE;
        else
            return TYPE_CONTENT;
    }

}
