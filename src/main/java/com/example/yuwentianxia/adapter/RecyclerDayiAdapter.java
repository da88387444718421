/*
 * Shows question posts as rows of list_item_dayi, each with avatar, author name, formatted time,
 * text, address, comment and like counts, and one media area chosen by the post's filetype. That
 * area is a video cover with a play button, a voice bar with a length-scaled label and playback
 * animation, or a single image or image grid. Taps on the row, video, voice and like icon go to a
 * DaYiItemClickListener supplied by the caller, while image taps also open PhotoActivity directly.
 * Voice playback state lives in each item's isPlay and is switched through notifyVoice, which
 * rebinds the row.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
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

public class RecyclerDayiAdapter extends BaseRecylerAdapter<DYStudentListBean> {
    private Context mContext;
    /**
     * Receives row-level actions; the listeners attached at holder creation call it without a null
     * check, so it must be non-null once rows can be clicked.
     */
    private DaYiItemClickListener childItemClickListener;
    /**
     * Replaced on each bind of a multi-picture row, so it refers only to the grid adapter built
     * most recently.
     */
    private CommonAdapter<DYPicturesBean> commonAdapter;
    private int showTypePosition;


    public RecyclerDayiAdapter(Context context, List<DYStudentListBean> listDatas, int layoutId, int showType, ItemClickListener itemClickListener, DaYiItemClickListener daYiItemClickListener) {
        super(listDatas, layoutId, itemClickListener);
        this.childItemClickListener = daYiItemClickListener;
        this.showTypePosition = showType;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.list_item_dayi);
        final ChildHolder holder = new ChildHolder(view);
        // 点击事件有上层回调
        holder.ll_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childItemClickListener.onItemDetail(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
        });
        //播放视频
        holder.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childItemClickListener.onItemPlayVideo(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
        });
        // The play icon and its parent layout both trigger video playback, so a tap on either
        // reaches onItemPlayVideo.
        holder.rl_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childItemClickListener.onItemPlayVideo(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
        });
        //播放语音
        holder.rl_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childItemClickListener.onItemPlayRecord(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
        });
        //点击点赞图片
        holder.dayiGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childItemClickListener.goodPlay(items.get(holder.getLayoutPosition()));
            }
        });
        return holder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, final int position) {
        final ChildHolder holder1 = (ChildHolder) holder;
        final DYStudentListBean entity = items.get(position);
        GlideUtils.loadCircleImage(mContext, entity.getCreatorPicture(), holder1.iv_user_icon);
        holder1.tv_user_name.setText(entity.getCreatorName());
        // getCreated holds a millisecond timestamp as a string; an empty or null value clears the
        // time, and a non-numeric one makes Long.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(entity.getCreated())) {
            holder1.tv_dayi_time.setText(stampToDate(Long.valueOf(entity.getCreated())));
        } else {
            holder1.tv_dayi_time.setText("");
        }
        // The post name is preferred; content is shown only when the name is empty or null.
        if (TextUtils.isEmpty(entity.getName())) {
            holder1.tv_dayi_content.setText(entity.getContent());
        } else {
            holder1.tv_dayi_content.setText(entity.getName());
        }

        // Checks the text actually set, so the view collapses only when both name and content are
        // empty.
        if (TextUtils.isEmpty(holder1.tv_dayi_content.getText().toString())) {
            holder1.tv_dayi_content.setVisibility(View.GONE);
        } else {
            holder1.tv_dayi_content.setVisibility(View.VISIBLE);
        }
        //地址
        holder1.addressView.setText(entity.getAddress());
        holder1.tv_dy_comments.setText(entity.getEvalCount());
        holder1.tv_dy_goods.setText(entity.getGoodCount());
        // Only the exact string "1" shows the liked icon; any other flag shows the unliked one.
        if (entity.getGoodFlag().equals("1")) {
            holder1.dayiGood.setImageResource(R.mipmap.dayi_like_true);
        } else {
            holder1.dayiGood.setImageResource(R.mipmap.dayi_like_false);
        }
        // Uses the position this row was bound at rather than reading the holder's position at
        // click time, and skips the call when no listener was given.
        holder1.dayiGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (childItemClickListener != null) {
                    childItemClickListener.goodPlay(items.get(position));
                }
            }
        });
        // Each media branch hides the views it does not use, because a recycled holder may still
        // show views from a post of another type. A filetype other than "video", "voice" and
        // "picture" matches no case and changes none of them.
        if (entity.getFiletype() != null) {
            switch (entity.getFiletype()) {
                case "video":
                    holder1.gv_dayi_pics.setVisibility(View.GONE);
                    holder1.rl_record.setVisibility(View.GONE);
                    holder1.iv_record.setVisibility(View.GONE);
                    holder1.tv_record.setVisibility(View.GONE);
                    // The single image view also serves as the video cover, so the image-preview
                    // listener that a picture post may have left on it is removed.
                    holder1.iv_dayi_single.setOnClickListener(null);
                    holder1.iv_dayi_single.setClickable(false);
                    // A video post with no video path hides its cover and play button entirely;
                    // with a path, the cover image comes from getVideoCoverPath.
                    if (!TextUtils.isEmpty(entity.getVideoPath())) {
                        holder1.iv_dayi_single.setVisibility(View.VISIBLE);
                        holder1.iv_play.setVisibility(View.VISIBLE);
                        holder1.rl_play.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(mContext, entity.getVideoCoverPath(), holder1.iv_dayi_single);
                    } else {
                        holder1.iv_dayi_single.setVisibility(View.GONE);
                        holder1.iv_play.setVisibility(View.GONE);
                        holder1.rl_play.setVisibility(View.GONE);
                    }
                    break;
                case "voice":
                    holder1.iv_dayi_single.setVisibility(View.GONE);
                    holder1.iv_play.setVisibility(View.GONE);
                    holder1.rl_play.setVisibility(View.GONE);
                    holder1.gv_dayi_pics.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(entity.getVoicePath())) {
                        holder1.rl_record.setVisibility(View.VISIBLE);
                        holder1.iv_record.setVisibility(View.VISIBLE);
                        holder1.tv_record.setVisibility(View.VISIBLE);
                        // 按语音时长补空格，每 5 秒一个
                        String bl = " ";
                        for (int i = 0; i < entity.getVoiceTime(); i++) {
                            i = i + 4;
                            bl = bl + " ";
                        }
                        holder1.tv_record.setText(entity.getVoiceTime() + "''" + bl);


                        // A new three-frame drawable is built on every bind, each frame lasting
                        // 500 ms, and it loops because oneShot is false, giving a 1.5 s cycle.
                        AnimationDrawable ad = new AnimationDrawable();
                        ad.addFrame(mContext.getResources().getDrawable(R.drawable.dy_rocord_png), 500);
                        ad.addFrame(mContext.getResources().getDrawable(R.drawable.dy_rocord_one), 500);
                        ad.addFrame(mContext.getResources().getDrawable(R.drawable.dy_rocord_two), 500);
                        ad.setOneShot(false);
                        // isPlay 0 shows the still first frame; any other value shows the
                        // animation and starts it. notifyVoice changes this value and rebinds the
                        // row to switch between the two.
                        if (entity.getIsPlay() == 0) {
                            holder1.iv_record.setImageDrawable(mContext.getResources().getDrawable(R.drawable.dy_rocord_png));
                        } else {
                            holder1.iv_record.setImageDrawable(ad);
                            if (!ad.isRunning()) {
                                ad.start();
                            }
                        }

                    } else {
                        holder1.rl_record.setVisibility(View.GONE);
                        holder1.iv_record.setVisibility(View.GONE);
                        holder1.tv_record.setVisibility(View.GONE);
                    }
                    break;
                case "picture":
                    holder1.iv_play.setVisibility(View.GONE);
                    holder1.rl_play.setVisibility(View.GONE);

                    holder1.rl_record.setVisibility(View.GONE);
                    holder1.iv_record.setVisibility(View.GONE);
                    holder1.tv_record.setVisibility(View.GONE);
                    // A null or empty picture list hides both the single image and the grid.
                    if (entity.getPictures() != null && entity.getPictures().size() > 0) {
                        if (1 == entity.getPictures().size()) {// 单一张图片
                            holder1.iv_dayi_single.setVisibility(View.VISIBLE);
                            holder1.gv_dayi_pics.setVisibility(View.GONE);
                            GlideUtils.loadImage(mContext, entity.getPictures().get(0).getPicturePath(), holder1.iv_dayi_single);
                            // The callback reads the item through getLayoutPosition, but the
                            // picture path comes from the entity bound here. It then opens
                            // PhotoActivity with a one-path list and num set to 1.
                            holder1.iv_dayi_single.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (childItemClickListener != null) {
                                        childItemClickListener.onItemJumpPic(items.get(holder1.getLayoutPosition()), holder1.getLayoutPosition());
                                    }
                                    Intent intent = new Intent(mContext, PhotoActivity.class);
                                    List<String> pic = new ArrayList();
                                    pic.add(entity.getPictures().get(0).getPicturePath());
                                    intent.putExtra("pic", (Serializable) pic);
                                    intent.putExtra("num", 1);
                                    intent.putExtra("pass", "pass");
                                    mContext.startActivity(intent);
                                }
                            });
                        } else if (1 < entity.getPictures().size()) {// 图片列表
                            holder1.iv_dayi_single.setVisibility(View.GONE);
                            // Built on each bind from this post's picture list; each grid cell
                            // loads its image through the outer adapter's context.
                            commonAdapter = new CommonAdapter<DYPicturesBean>(mContext, entity.getPictures(), R.layout.listitem_dayi_image) {
                                @Override
                                protected void convert(int viewTypes, BaseViewHolder holder, DYPicturesBean item) {
                                    ImageView imageView = (ImageView) holder.getView(R.id.img);
                                    GlideUtils.loadImage(RecyclerDayiAdapter.this.mContext, item.getPicturePath(), imageView);
                                }
                            };

                            holder1.gv_dayi_pics.setVisibility(View.VISIBLE);
                            holder1.gv_dayi_pics.setAdapter(commonAdapter);
                            // Notifies the listener, then opens PhotoActivity with every picture
                            // path of the post and num set to the tapped cell's zero-based index,
                            // e.g. tapping the third picture passes 2.
                            holder1.gv_dayi_pics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                                    if (childItemClickListener != null) {
                                        childItemClickListener.onItemJumpPic(items.get(holder1.getLayoutPosition()), holder1.getLayoutPosition());
                                    }
                                    DYPicturesBean item = (DYPicturesBean) parent.getItemAtPosition(itemPosition);
                                    Intent intent = new Intent(mContext, PhotoActivity.class);
                                    List<String> pic = new ArrayList();
                                    for (int i = 0; i < entity.getPictures().size(); i++) {
                                        pic.add(entity.getPictures().get(i).getPicturePath());
                                    }

                                    intent.putExtra("pic", (Serializable) pic);
                                    intent.putExtra("num", itemPosition);
                                    intent.putExtra("pass", "pass");
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    } else {
                        holder1.iv_dayi_single.setVisibility(View.GONE);
                        holder1.gv_dayi_pics.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            // A null filetype hides every media view, leaving only the text, counts and avatar.
            holder1.iv_dayi_single.setVisibility(View.GONE);
            holder1.iv_play.setVisibility(View.GONE);
            holder1.rl_play.setVisibility(View.GONE);
            holder1.gv_dayi_pics.setVisibility(View.GONE);
            holder1.rl_record.setVisibility(View.GONE);
            holder1.iv_record.setVisibility(View.GONE);
            holder1.tv_record.setVisibility(View.GONE);
        }

        // The divider is shown under every row except the last; in a list of 3, positions 0 and 1
        // get it and position 2 does not.
        if (position != items.size() - 1) {
            holder1.v_divider.setVisibility(View.VISIBLE);
        } else {
            holder1.v_divider.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the row's child views, found once by id when the holder is created.
     */
    static class ChildHolder extends RecyclerView.ViewHolder {
        private ImageView iv_user_icon;// 用户头像
        private TextView tv_user_name;// 用户名称
        private TextView tv_dayi_time;// 时间
        private TextView tv_dayi_content;// 内容
        private TextView addressView;// 地址
        private TextView tv_dy_comments, tv_dy_goods;// 评论数、点赞数

        private ImageView dayiGood;

        private RelativeLayout messageLayout;

        private LinearLayout ll_list_item;// 总控件
        private ImageView iv_dayi_single;// 单张图片或视频封面
        private RelativeLayout rl_play;// 播放键父布局
        private ImageView iv_play;// 播放键
        private GridViewNoScroll gv_dayi_pics;// 图片列表

        private RelativeLayout rl_record;// 语音父布局
        private ImageView iv_record;// 声音播放
        private TextView tv_record;// 时长

        private View v_divider;

        ChildHolder(View view) {
            super(view);
            ll_list_item = view.findViewById(R.id.ll_list_item);
            iv_user_icon = view.findViewById(R.id.iv_user_icon);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_dayi_time = view.findViewById(R.id.tv_dayi_time);
            tv_dayi_content = view.findViewById(R.id.tv_dayi_content);

            iv_dayi_single = view.findViewById(R.id.iv_dayi_single);

            rl_play = (RelativeLayout) view.findViewById(R.id.rl_play);
            iv_play = view.findViewById(R.id.iv_play);

            gv_dayi_pics = view.findViewById(R.id.gv_dayi_pics);

            rl_record = (RelativeLayout) view.findViewById(R.id.rl_record);
            iv_record = view.findViewById(R.id.iv_record);
            tv_record = view.findViewById(R.id.tv_record);

            tv_dy_comments = view.findViewById(R.id.tv_dy_comments);
            tv_dy_goods = view.findViewById(R.id.tv_dy_goods);
            v_divider = view.findViewById(R.id.v_divider);


            addressView = view.findViewById(R.id.tv_dayi_address);
            dayiGood = view.findViewById(R.id.tv_dy_goods_image);
            messageLayout = view.findViewById(R.id.rl_dayi_message);
        }

    }

    /**
     * 子项点击回调
     */
    public interface DaYiItemClickListener<T> {

        /**
         * 播放视频
         *
         * @param item
         * @param position
         */
        void onItemPlayVideo(T item, int position);

        /**
         * 播放语音
         *
         * @param item
         * @param position
         */
        void onItemPlayRecord(T item, int position);

        /**
         * 前往图片
         *
         * @param item
         * @param position
         */
        void onItemJumpPic(T item, int position);

        /**
         * 前往详情
         *
         * @param item
         * @param position
         */
        void onItemDetail(T item, int position);

        /**
         * Called with the tapped post when the like icon is pressed; unlike the other callbacks it
         * gets no position.
         */
        void goodPlay(T item);
    }

    /**
     * Only positions below the list size are updated, and larger ones are ignored. The new isPlay
     * is stored on the item, and notifyItemChanged rebinds that single row, which starts or stops
     * the voice animation.
     */
    public void notifyVoice(int position, int isPlay) {
        if (position < this.items.size()) {
            //设置语音播放动画状态
            this.items.get(position).setIsPlay(isPlay);
            //刷新某项
            notifyItemChanged(position);
        }

    }

    /**
     * 获取网络视频第一帧图片
     */
    public static Bitmap getBitmapFormUrl(String url) {
        // Returns the frame MediaMetadataRetriever picks from the video at the given URL, or null
        // when an IllegalArgumentException is thrown.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The header-map overload is used from SDK 14 onward, here with an empty map; older
            // versions use the plain string overload.
            if (Build.VERSION.SDK_INT >= 14) {
                retriever.setDataSource(url, new HashMap());
            } else {
                retriever.setDataSource(url);
            }
            Bitmap frame = retriever.getFrameAtTime();
            return frame;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The retriever is released in finally on both the frame and null paths; errors from
            // release are only printed.
            try {
                retriever.release();
            } catch (IllegalArgumentException | java.io.IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Treats time as milliseconds since the epoch and formats it in the device's default time
     * zone, so 0 gives "1970-01-01 00:00:00" only when that zone is UTC. A new formatter is made
     * on each call.
     */
    public String stampToDate(long time) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        res = simpleDateFormat.format(date);
        return res;
    }
}
