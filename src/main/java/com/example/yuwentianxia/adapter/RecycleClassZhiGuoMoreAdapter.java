/*
 * Shows one challenge submission and its comments in a single RecyclerView. Position 0 uses a
 * large top layout for the submission, and every later position uses a compact comment row.
 * createSelfViewHolder picks the layout from getItemViewType and wires the top row's play, record,
 * like, comment and share areas to the listener passed in. onBindSelfChildHolder fills each row
 * from the entry at its position. notifyVoice, addGoods and addComments change entries in the
 * inherited items and trigger a redraw, so the caller reports the results of those actions back
 * through them.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.LinearTaskPicture;
import com.example.yuwentianxia.custemview.PhotoActivity;
import com.example.yuwentianxia.data.group.ClassCommentsMore;
import com.example.yuwentianxia.utils.GlideUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecycleClassZhiGuoMoreAdapter extends BaseRecylerAdapter<ClassCommentsMore> {

    /**
     * View types returned by getItemViewType: 0 only for position 0, and 1 for every other
     * position.
     */
    private static final int TYPE_Top = 0;
    private static final int TYPE_Other = 1;
    private List<ClassCommentsMore> list;
    private Context context;
    private RecycleClassZhanGuoClickListener listener;
    private String mName;

    /**
     * Callbacks for the top row; each receives the entry at the clicked holder's current layout
     * position together with that position.
     */
    public interface RecycleClassZhanGuoClickListener<T> {
        void onItemPlayVideo(T item, int position);

        void onItemPlayRecord(T item, int position);

        void onItemGoods(T item, int position);

        void onItemComments(T item, int position);

        void onItemShare(T item, int position);
    }

    /**
     * The list goes to the base adapter and is also kept here. Binding and the click handlers read
     * this field, while notifyVoice, addGoods, addComments and getItemCount work on the inherited
     * items.
     */
    public RecycleClassZhiGuoMoreAdapter(Context context, List<ClassCommentsMore> list, RecycleClassZhanGuoClickListener listener, String name) {
        super(list, 0, null);
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.mName = name;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        // Click listeners are attached once per created holder, not on each bind. They resolve the
        // position only when clicked, through getLayoutPosition, so they follow the row after
        // inserts move it.
        if (viewType == TYPE_Top) {
            View view = inflate(parent, R.layout.list_item_class_zhanguo_more_top);
            TopHolder topHolder = new TopHolder(view);
            // The play icon and its surrounding area both report onItemPlayVideo.
            topHolder.iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        listener.onItemPlayVideo(list.get( topHolder.getLayoutPosition()),topHolder.getLayoutPosition());
                }
            });
            topHolder.rl_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemPlayVideo(list.get( topHolder.getLayoutPosition()),topHolder.getLayoutPosition());
                }
            });
            topHolder.rl_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemPlayRecord(list.get( topHolder.getLayoutPosition()),topHolder.getLayoutPosition());
                }
            });

            topHolder.rl_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemGoods(list.get( topHolder.getLayoutPosition()),topHolder.getLayoutPosition());
                }
            });

            topHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemComments(list.get( topHolder.getLayoutPosition()),topHolder.getLayoutPosition());
                }
            });

            topHolder.rl_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemShare(list.get( topHolder.getLayoutPosition()),topHolder.getLayoutPosition());
                }
            });

            return topHolder;


        } else if (viewType == TYPE_Other) {
            View view = inflate(parent, R.layout.list_item_class_zhan_guo_more_child);
            return new OtherHolder(view);

        }
        // Any view type other than 0 or 1 yields no holder; getItemViewType returns only these
        // two.
        return null;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is marked not recyclable, so RecyclerView keeps it out of its reuse pool and
        // does not hand it to another position.
        holder.setIsRecyclable(false);
        ClassCommentsMore bean = list.get(position);
        if (holder instanceof TopHolder) {
            TopHolder topHolder = (TopHolder) holder;
            GlideUtils.loadCircleImagePlaceholder(context, bean.getUserPicture(), topHolder.iv_class_zhanguo_user_icon, R.mipmap.user_head);
            topHolder.tv_class_zhanguo_user_name.setText(bean.getUserName());
            topHolder.tv_class_zhanguo_time.setText(bean.getTime());
            // The status label is shown on every top row. Teacher flag 0 means waiting for
            // marking, 1 means challenge failed and 2 means challenge succeeded, each with its own
            // background. Any other value keeps the label's existing text and background.
            topHolder.tv_class_zhanguo_type.setVisibility(View.VISIBLE);

            switch (bean.getTeacherFlag()) {
                case 0:
                    topHolder.tv_class_zhanguo_type.setText("等待批阅");
                    topHolder.tv_class_zhanguo_type.setBackgroundResource(R.drawable.shape_idiom_bg_chengse);
                    break;
                case 1:
                    topHolder.tv_class_zhanguo_type.setText("挑战失败");
                    topHolder.tv_class_zhanguo_type.setBackgroundResource(R.drawable.shape_class_red_50);
                    break;
                case 2:
                    topHolder.tv_class_zhanguo_type.setText("挑战成功");
                    topHolder.tv_class_zhanguo_type.setBackgroundResource(R.drawable.shape_self_giftorder_zise_select);
                    break;
            }

            // Null or empty content hides the text view; non-empty content only sets the text and
            // does not change visibility.
            if (TextUtils.isEmpty(bean.getUserContent())) {
                topHolder.tv_class_zhanguo_contents.setVisibility(View.GONE);
            } else {
                topHolder.tv_class_zhanguo_contents.setText(bean.getUserContent());//内容
            }

            // Counts are joined with an empty string to turn the ints into text, because an int
            // passed straight to setText is read as a string resource id.
            topHolder.tv_content_num.setText(bean.getCommentCount() + "");//评论
            topHolder.tv_like_num.setText(bean.getGoodCount() + "");//点赞
            // A null file type hides the video and voice controls. Otherwise getTypeToString maps
            // mp3 to voice, mp4 to video and any other value to picture.
            if (bean.getUserFileType() != null) {
                switch (getTypeToString(bean.getUserFileType())) {
                    case "picture":
                        topHolder.pictureLinear.setVisibility(View.VISIBLE);
                        topHolder.videoRelative.setVisibility(View.GONE);
                        topHolder.iv_play.setVisibility(View.GONE);
                        topHolder.rl_play.setVisibility(View.GONE);
                        topHolder.rl_record.setVisibility(View.GONE);
                        topHolder.iv_record.setVisibility(View.GONE);
                        topHolder.tv_record.setVisibility(View.GONE);
                        // Pictures are laid out three per LinearTaskPicture row. bigLength counts
                        // full rows and smaillength the remainder, which adds one partial row when
                        // it is above zero. For 7 files, bigLength is 2 and smaillength is 1, so 3
                        // rows are built and the last fills only slot 1, with file index 6.
                        if (bean.getUserFile() != null && bean.getUserFile().size() > 0) {
                            final int bigLength = bean.getUserFile().size() / 3;
                            int smaillength = 0;
                            if (bean.getUserFile().size() % 3 > 0) {
                                smaillength = bean.getUserFile().size() % 3;
                            }
                            for (int i = 0; i < bigLength + (smaillength > 0 ? 1 : 0); i++) {
                                LinearTaskPicture pictureView = new LinearTaskPicture(context);//添加图片
                                for (int d = 0; d < 3; d++) {
                                    if (i * 3 + d < bean.getUserFile().size()) {
                                        // Copied into a final local so that the anonymous click
                                        // handler can capture this slot's path.
                                        final String filePath = bean.getUserFile().get(i * 3 + d);
                                        // Slots within a row are numbered 1 to 3, hence d + 1.
                                        pictureView.setImage(d + 1, bean.getUserFile().get(i * 3 + d));
                                        pictureView.setImagClick(d + 1, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Starts PhotoActivity with a one-element list
                                                // holding the tapped path under pic, and 1 under
                                                // num.
                                                Intent in = new Intent(context, PhotoActivity.class);
                                                List<String> photoList = new ArrayList<>();
                                                photoList.add(filePath);
                                                in.putExtra("pic", (Serializable) photoList);//图片的集合
                                                in.putExtra("num", 1);
                                                context.startActivity(in);
                                            }
                                        });
                                    }

                                }
                                // Each built row is added as a child of pictureLinear.
                                topHolder.pictureLinear.addView(pictureView);
                            }
                        } else {
                            topHolder.iv_class_zhanguo_single.setVisibility(View.GONE);
                        }
                        break;
                    // Voice hides the picture grid, the cover image and the video play controls,
                    // so only the record area can show.
                    case "voice":
                        topHolder.pictureLinear.setVisibility(View.GONE);
                        topHolder.iv_class_zhanguo_single.setVisibility(View.GONE);
                        topHolder.iv_play.setVisibility(View.GONE);
                        topHolder.rl_play.setVisibility(View.GONE);

                        // Voice and video read the first file entry, so these cases expect
                        // getUserFile to hold at least one element; an empty first path hides that
                        // case's controls.
                        if (!TextUtils.isEmpty(bean.getUserFile().get(0))) {
                            topHolder.rl_record.setVisibility(View.VISIBLE);
                            topHolder.iv_record.setVisibility(View.VISIBLE);
                            topHolder.tv_record.setVisibility(View.VISIBLE);
                            if (bean.getUserAudioTime() > 0) {
                                // The label pads with one space, plus one more for each started
                                // five seconds. For 12 seconds the loop runs at i = 0, 5 and 10,
                                // giving 4 spaces after the text 12''.
                                String s = " ";
                                for (int i = 0; i < bean.getUserAudioTime(); i = i + 5) {
                                    s = s + " ";
                                }
                                topHolder.tv_record.setText(bean.getUserAudioTime() + "''" + s);
                            } else {
                                topHolder.tv_record.setText(" ");
                            }
                            // A fresh looping animation of three frames, 500 ms each, is built on
                            // every bind. An isPlay of 0 shows only the first frame as a still
                            // image, and any other value sets the animation and starts it.
                            // Playback state therefore reaches the row only through a redraw such
                            // as notifyVoice.
                            AnimationDrawable animation = new AnimationDrawable();
                            animation.addFrame(context.getResources().getDrawable(R.drawable.dy_rocord_png), 500);
                            animation.addFrame(context.getResources().getDrawable(R.drawable.dy_rocord_one), 500);
                            animation.addFrame(context.getResources().getDrawable(R.drawable.dy_rocord_two), 500);
                            animation.setOneShot(false);
                            if (bean.getIsPlay() == 0) {
                                topHolder.iv_record.setImageDrawable(context.getResources().getDrawable(R.drawable.dy_rocord_png));
                            } else {
                                topHolder.iv_record.setImageDrawable(animation);
                                if (!animation.isRunning())
                                    animation.start();
                            }
                        } else {
                            topHolder.rl_record.setVisibility(View.GONE);
                            topHolder.iv_record.setVisibility(View.GONE);
                            topHolder.tv_record.setVisibility(View.GONE);
                        }
                        break;
                    // Video hides the picture grid and the voice controls, then shows the cover
                    // with its play icon and area when a path exists.
                    case "video":
                        topHolder.pictureLinear.setVisibility(View.GONE);
                        topHolder.rl_record.setVisibility(View.GONE);
                        topHolder.iv_record.setVisibility(View.GONE);
                        topHolder.tv_record.setVisibility(View.GONE);

                        if (!TextUtils.isEmpty(bean.getUserFile().get(0))) {
                            topHolder.iv_class_zhanguo_single.setVisibility(View.VISIBLE);
                            topHolder.iv_play.setVisibility(View.VISIBLE);
                            topHolder.rl_play.setVisibility(View.VISIBLE);
                            // A null cover path falls back to a fixed background drawable instead
                            // of going through GlideUtils.
                            if (bean.getUserVideoPicture() != null) {
                                GlideUtils.loadImagePlaceholder(context, bean.getUserVideoPicture(), topHolder.iv_class_zhanguo_single, R.drawable.class_zhanguo_bg);
                            } else {
                                topHolder.iv_class_zhanguo_single.setBackgroundResource(R.drawable.class_zhanguo_bg);
                            }

                        } else {
                            topHolder.iv_class_zhanguo_single.setVisibility(View.GONE);
                            topHolder.iv_play.setVisibility(View.GONE);
                            topHolder.rl_play.setVisibility(View.GONE);
                        }
                        break;
                }
            } else {
                topHolder.iv_class_zhanguo_single.setVisibility(View.GONE);
                topHolder.iv_play.setVisibility(View.GONE);
                topHolder.rl_play.setVisibility(View.GONE);
                topHolder.rl_record.setVisibility(View.GONE);
                topHolder.iv_record.setVisibility(View.GONE);
                topHolder.tv_record.setVisibility(View.GONE);
            }

            // setCompoundDrawables uses each drawable's own bounds, so the bounds are set to the
            // minimum size first; with empty bounds the icon would not be drawn.
            Drawable drawable_no = context.getResources().getDrawable(R.mipmap.xueyuan_like_false);
            Drawable drawable_yes = context.getResources().getDrawable(R.mipmap.dayi_like_true);
            drawable_no.setBounds(0, 0, drawable_no.getMinimumWidth(), drawable_no.getMinimumHeight());
            drawable_yes.setBounds(0, 0, drawable_yes.getMinimumWidth(), drawable_yes.getMinimumHeight());
            // Any nonzero good flag counts as liked, which shows the filled icon and the app
            // colour.
            if(bean.getGoodFlag()!=0){
                topHolder.tv_like_num.setCompoundDrawables(drawable_yes, null, null, null);
                topHolder.tv_like_num.setTextColor(context.getResources().getColor(R.color.appColor));
            }else{
                topHolder.tv_like_num.setCompoundDrawables(drawable_no, null, null, null);
                topHolder.tv_like_num.setTextColor(context.getResources().getColor(R.color.giftcontenttext));
            }
            topHolder.rl_share.setVisibility(View.VISIBLE);
        } else if (holder instanceof OtherHolder) {
            // Comment rows with teacher flag 1 get a yellow background without a divider, and flag
            // 0 gets a transparent background with a divider. Other values leave both as the
            // layout set them.
            OtherHolder otherHolder = (OtherHolder) holder;
            if (bean.getTeacherFlag() == 0) {
                otherHolder.rlClassZhanguoChild.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                otherHolder.v_divider.setVisibility(View.VISIBLE);
            } else if (bean.getTeacherFlag() == 1) {
                otherHolder.rlClassZhanguoChild.setBackgroundColor(context.getResources().getColor(R.color.cydk_yellow_bg));
                otherHolder.v_divider.setVisibility(View.GONE);
            }
            GlideUtils.loadCircleImagePlaceholder(context, bean.getUserPicture(), otherHolder.iv_class_zhanguo_child_icon, R.mipmap.user_head);
            otherHolder.tv_class_zhanguo_child_name.setText(bean.getUserName());//姓名
            otherHolder.tv_class_zhanguo_child_time.setText(bean.getTime());//时间
            otherHolder.tv_class_zhanguo_child_content.setText(bean.getUserContent());//内容

        }

    }

    /**
     * 播放音频
     */
    public void notifyVoice(int pos, int play) {
        // Out-of-range positions are ignored. A valid position stores the play flag and redraws
        // only that row, which rebuilds its animation in onBindSelfChildHolder.
        if (pos >= 0 && pos < items.size()) {
            items.get(pos).setIsPlay(play);
            notifyItemChanged(pos);
        }
    }

    /**
     * 点赞成功
     */
    public void addGoods(int position) {
        // Increments the entry's like count by one and sets its good flag to 1 so the filled icon
        // shows, then redraws the whole list.
        int num = items.get(position).getGoodCount() + 1;
        items.get(position).setGoodCount(num);
        items.get(position).setGoodFlag(1);
        notifyDataSetChanged();
    }

    /**
     * 评论成功
     */
    public void addComments(int position, String name, String content, String data, String picture) {
        // Builds the new comment from the given name, content, time and picture, with
        // setFlagTeacher(0).
        ClassCommentsMore pictureAndTextBack = new ClassCommentsMore();
        pictureAndTextBack.setUserName(name);
        pictureAndTextBack.setUserContent(content);
        pictureAndTextBack.setTime(data);
        pictureAndTextBack.setFlagTeacher(0);
        pictureAndTextBack.setUserPicture(picture);
        // The new comment goes right after the submission at index 1, or at index 2 when the entry
        // at index 1 has teacher flag 1, so that entry stays first. With three items whose index 1
        // has flag 1, the comment lands at index 2. With one item it is appended at 1. With no
        // items nothing is inserted, but the list is still redrawn.
        if (1 < items.size()) {
            if (1 == items.get(1).getTeacherFlag()) {
                items.add(2, pictureAndTextBack);
            } else {
                items.add(1, pictureAndTextBack);
            }
        } else if (1 == items.size()) {
            items.add(1, pictureAndTextBack);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Counts the inherited items, which notifyVoice, addGoods and addComments modify.
        return items.size();
    }


    /**
     * Null, empty or unknown types all fall into the picture case.
     */
    private String getTypeToString(String mUserFileType) {
        if ("mp3".equals(mUserFileType)) {
            return "voice";
        } else if ("mp4".equals(mUserFileType)) {
            return "video";
        } else {
            return "picture";
        }
    }

    @Override
    public int getItemViewType(int position) {

        return position == 0 ? TYPE_Top : TYPE_Other;
    }

    /**
     * Holder for the top submission row, looking up all of its views once. videoRelative is bound
     * to the iv_class_zhanguo_video id and pictureLinear to iv_picture_linear.
     */
    private static class TopHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl_play;
        private RelativeLayout rl_record;
        private ImageView iv_class_zhanguo_user_icon;
        private TextView tv_class_zhanguo_user_name;
        private TextView tv_class_zhanguo_time;
        private TextView tv_class_zhanguo_type;//等待批阅
        private TextView tv_class_zhanguo_contents;
        private ImageView iv_class_zhanguo_single;
        private RelativeLayout videoRelative;
        private LinearLayout pictureLinear;
        private ImageView iv_play;
        private ImageView iv_record;
        private TextView tv_record;
        private RelativeLayout rl_share;
        private RelativeLayout rl_content;
        private RelativeLayout rl_like;
        private TextView tv_share_num;
        private TextView tv_content_num;
        private TextView tv_like_num;
        private RelativeLayout rl_goods_comments;

        TopHolder(View itemView) {
            super(itemView);
            rl_play = (RelativeLayout) itemView.findViewById(R.id.rl_play);
            rl_record = (RelativeLayout) itemView.findViewById(R.id.rl_record);
            iv_class_zhanguo_user_icon = (ImageView) itemView.findViewById(R.id.iv_class_zhanguo_user_icon);
            iv_class_zhanguo_single = (ImageView) itemView.findViewById(R.id.iv_class_zhanguo_single);
            iv_play = (ImageView) itemView.findViewById(R.id.iv_play);
            iv_record = (ImageView) itemView.findViewById(R.id.iv_record);
            tv_record = (TextView) itemView.findViewById(R.id.tv_record);
            rl_share = (RelativeLayout) itemView.findViewById(R.id.rl_share);
            rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
            rl_like = (RelativeLayout) itemView.findViewById(R.id.rl_like);
            tv_share_num = (TextView) itemView.findViewById(R.id.tv_share_num);
            tv_content_num = (TextView) itemView.findViewById(R.id.tv_content_num);
            tv_like_num = (TextView) itemView.findViewById(R.id.tv_like_num);
            rl_goods_comments = (RelativeLayout) itemView.findViewById(R.id.rl_goods_comments);

            tv_class_zhanguo_user_name = (TextView) itemView.findViewById(R.id.tv_class_zhanguo_user_name);
            tv_class_zhanguo_time = (TextView) itemView.findViewById(R.id.tv_class_zhanguo_time);
            tv_class_zhanguo_type = (TextView) itemView.findViewById(R.id.tv_class_zhanguo_type);//提交状态
            tv_class_zhanguo_contents = (TextView) itemView.findViewById(R.id.tv_class_zhanguo_contents);
            videoRelative = (RelativeLayout) itemView.findViewById(R.id.iv_class_zhanguo_video);
            pictureLinear = (LinearLayout) itemView.findViewById(R.id.iv_picture_linear);

        }
    }

    /**
     * Holder for comment rows, using the same view ids as MyHolder in
     * RecycleClassZhiGuoChildAdapter.
     */
    private static class OtherHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlClassZhanguoChild;
        public View v_divider;
        public ImageView iv_class_zhanguo_child_icon;
        public TextView tv_class_zhanguo_child_name;
        public TextView tv_class_zhanguo_child_time;
        public TextView tv_class_zhanguo_child_content;


        public OtherHolder(View itemView) {
            super(itemView);
            v_divider = itemView.findViewById(R.id.v_divider);
            rlClassZhanguoChild = (RelativeLayout) itemView.findViewById(R.id.rl_class_zhanguo_child);
            iv_class_zhanguo_child_icon = (ImageView) itemView.findViewById(R.id.iv_class_zhanguo_child_icon);
            tv_class_zhanguo_child_name = (TextView) itemView.findViewById(R.id.tv_class_zhanguo_child_name);
            tv_class_zhanguo_child_time = (TextView) itemView.findViewById(R.id.tv_class_zhanguo_child_time);
            tv_class_zhanguo_child_content = (TextView) itemView.findViewById(R.id.tv_class_zhanguo_child_content);
        }
    }
}
