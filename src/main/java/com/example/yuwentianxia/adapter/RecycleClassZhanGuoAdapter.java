/*
 * Turns a list of ClassTaskAnswerBean answers into feed rows. Each row shows the poster's avatar,
 * name and time, an optional review badge and text, then either a picture grid, a voice clip or a
 * video thumbnail, followed by like and comment counts and a nested list of comments. Click
 * handlers are wired once per holder in createSelfViewHolder and hand the row's bean and layout
 * position to the MRecycleClassZhanGuoClickListener. notifyVoice, replayData, addGoods and
 * addComments change beans in place and then ask RecyclerView to redraw, so every visible change
 * comes from onBindSelfChildHolder reading the updated beans.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.custemview.LinearTaskPicture;
import com.example.yuwentianxia.custemview.PhotoActivity;
import com.example.yuwentianxia.data.group.ClassComments;
import com.example.yuwentianxia.data.group.ClassTaskAnswerBean;
import com.example.yuwentianxia.utils.GlideUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecycleClassZhanGuoAdapter extends BaseRecylerAdapter<ClassTaskAnswerBean>
 {
    /**
     * This is the same list passed to the base constructor. getItemCount, binding and most
     * handlers index into it, while the video, record, notifyVoice and replayData paths go through
     * the base class's items.
     */
    private List<ClassTaskAnswerBean> list;
    private Context context;
    private View view;
    private LayoutInflater inflater;

    /**
     * This raw-typed callback is used by every click handler without a null check, so a null
     * listener makes any tap throw NullPointerException.
     */
    private MRecycleClassZhanGuoClickListener mlisttener;
     private int isMyZhanGuo;//是否是我的战果 1是0否
     private String mName;

    public RecycleClassZhanGuoAdapter(Context mContext, List<ClassTaskAnswerBean> mList, MRecycleClassZhanGuoClickListener listener,String cName,int isMyZhanGuo) {
        super(mList,0,null);
        context = mContext;
        list = mList;
        mlisttener = listener;
        mName = cName;
        this.isMyZhanGuo = isMyZhanGuo;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Each callback receives the row's bean and its layout position at the moment of the tap.
     */
    public interface MRecycleClassZhanGuoClickListener<T> {
        void onItemClick(T var,int postion);
        void onItemShare(T var,int postion);
        void onItemGoods(T var,int postion);
        void onItemComments(T var,int postion);
        void onItemPlayVideo(T var,int postion);
        void onItemPlayRecord(T var,int postion);

    }

     @Override
     public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
         // view is overwritten on every holder creation, so it only refers to the most recently
         // inflated row.
         view = inflater.inflate(R.layout.list_item_class_zhanguo, parent, false);
         final MyHolder myHolder = new MyHolder(view);

         // Handlers are attached once per holder and look up the position with getLayoutPosition
         // when tapped, so they stay correct after rows move without being rebound.
         myHolder.rl_list_item_class_zhanguo.setOnClickListener(new View.OnClickListener() {//整个点击
             @Override
             public void onClick(View v) {
                 mlisttener.onItemClick(list.get(myHolder.getLayoutPosition()),myHolder.getLayoutPosition());
             }
         });
         myHolder.iv_play.setOnClickListener(new View.OnClickListener() {//视频播放
             @Override
             public void onClick(View v) {
                 // Unlike the whole-row, like, comment and share handlers, both play handlers and
                 // the record handler read the bean from the base class's items instead of list.
                 mlisttener.onItemPlayVideo(items.get(myHolder.getLayoutPosition()),myHolder.getLayoutPosition());
             }
         });
         myHolder.rl_play.setOnClickListener(new View.OnClickListener() {//视频播放
             @Override
             public void onClick(View v) {
                 mlisttener.onItemPlayVideo(items.get(myHolder.getLayoutPosition()),myHolder.getLayoutPosition());
             }
         });
         myHolder.rl_record.setOnClickListener(new View.OnClickListener() {//录音播放
             @Override
             public void onClick(View v) {
                 mlisttener.onItemPlayRecord(items.get(myHolder.getLayoutPosition()),myHolder.getLayoutPosition());
             }
         });
         myHolder.rl_like.setOnClickListener(new View.OnClickListener() {//点赞
             @Override
             public void onClick(View v) {
                 mlisttener.onItemGoods(list.get(myHolder.getLayoutPosition()),myHolder.getLayoutPosition());
             }
         });
         myHolder.rl_content.setOnClickListener(new View.OnClickListener() {//评论
             @Override
             public void onClick(View v) {
                 mlisttener.onItemComments(list.get(myHolder.getLayoutPosition()),myHolder.getLayoutPosition());
             }
         });
         myHolder.rl_share.setOnClickListener(new View.OnClickListener() {//分享
             @Override
             public void onClick(View v) {
                 mlisttener.onItemShare(list.get(myHolder.getLayoutPosition()),myHolder.getLayoutPosition());
             }
         });
         return myHolder;
     }

     @Override
     public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
         // Binding appends picture rows to pictureLinear and hides views without always showing
         // them again. The holder is therefore kept out of the recycle pool, so one answer's
         // pictures or hidden views do not appear in another answer's row.
         holder.setIsRecyclable(false);
         final MyHolder myHolder = (MyHolder) holder;
         final ClassTaskAnswerBean data = list.get(position);
         GlideUtils.loadCircleImagePlaceholder(context,data.getUserPicture(),myHolder.iv_class_zhanguo_user_icon
                 ,R.mipmap.icon_student_s);
         myHolder.tv_class_zhanguo_user_name.setText(data.getUserName());
         myHolder.tv_class_zhanguo_time.setText(data.getTime());
         // The review badge only appears when isMyZhanGuo is non-zero. Its text and background
         // then follow getTeacherFlag, with 0, 1 and 2 each choosing a pair; any other value
         // leaves the previous text and background in place.
         if (isMyZhanGuo == 0){
            myHolder.tv_class_zhanguo_type.setVisibility(View.GONE);
         }else {
             myHolder.tv_class_zhanguo_type.setVisibility(View.VISIBLE);
             switch (data.getTeacherFlag()){
                 case 0:// 等待批阅
                     myHolder.tv_class_zhanguo_type.setText("等待批阅");
                     myHolder.tv_class_zhanguo_type.setBackgroundResource(R.drawable.shape_idiom_bg_chengse);
                     break;
                 case 1:// 批阅失败
                     myHolder.tv_class_zhanguo_type.setText("挑战失败");
                     myHolder.tv_class_zhanguo_type.setBackgroundResource(R.drawable.shape_class_red_50);
                     break;
                 case 2:// 批阅成功
                     myHolder.tv_class_zhanguo_type.setText("挑战成功");
                     myHolder.tv_class_zhanguo_type.setBackgroundResource(R.drawable.shape_self_giftorder_zise_select);
                     break;
             }
         }
         // An empty text hides the content view. A non-empty text is set, but setVisibility is not
         // called.
         if (TextUtils.isEmpty(data.getUserContent())){
             myHolder.tv_class_zhanguo_contents.setVisibility(View.GONE);
         }else {
             myHolder.tv_class_zhanguo_contents.setText(data.getUserContent());
         }
         // Appending "" turns the counts into strings, so an int count is shown as a number
         // instead of being taken as a string resource id.
         myHolder.tv_content_num.setText(data.getCommentCount() + "");
         myHolder.tv_like_number.setText(data.getGoodCount() + "");

         // With no file type, every media view is hidden. The picture grid and the video container
         // keep whatever visibility they had.
         if (data.getUserFileType() ==  null){
             myHolder.iv_class_zhanguo_single.setVisibility(View.GONE);
             myHolder.iv_play.setVisibility(View.GONE);
             myHolder.rl_play.setVisibility(View.GONE);
             myHolder.rl_record.setVisibility(View.GONE);
             myHolder.iv_record.setVisibility(View.GONE);
             myHolder.tv_record.setVisibility(View.GONE);
         }else {
             // getTypeToString maps mp3 to voice and mp4 to video. Any other non-null type,
             // including an unknown one, is drawn as pictures.
             switch (getTypeToString(data.getUserFileType())){
                 case "picture":
                    //图片
                     myHolder.pictureLinear.setVisibility(View.VISIBLE);
                     myHolder.videoLinear.setVisibility(View.GONE);
                     myHolder.iv_play.setVisibility(View.GONE);
                     myHolder.rl_play.setVisibility(View.GONE);
                     myHolder.rl_record.setVisibility(View.GONE);
                     myHolder.iv_record.setVisibility(View.GONE);
                     myHolder.tv_record.setVisibility(View.GONE);
                     if (data.getUserFile() != null && data.getUserFile().size() > 0){
                         // total is the number of three-picture rows, rounded up. With 7 files, 7
                         // % 3 = 1, so 7 / 3 + 1 = 3 rows; 6 files give exactly 2 rows.
                         int total;
                         if (data.getUserFile().size() % 3 > 0){
                             total = data.getUserFile().size() / 3 + 1;
                         }else {
                             total = data.getUserFile().size() / 3;
                         }
                         for (int i = 0;i<total;i++){
                                 final LinearTaskPicture linearTaskPicture = new LinearTaskPicture(context);
                                 // Slot j + 1 of row i shows file i * 3 + j, and slots past the
                                 // end stay unset. With 7 files, the third row fills only slot 1,
                                 // with file 6.
                                 for (int j =0;j < 3;j++){
                                     if (i * 3 + j < data.getUserFile().size()){
                                                 linearTaskPicture.setImage(j + 1,data.getUserFile().get(i * 3 + j));
                                                 final String path = data.getUserFile().get(i * 3 + j);
                                                 linearTaskPicture.setImagClick(j + 1, new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         // A tap opens PhotoActivity with only the tapped
                                                         // path, as a one-element list under "pic", and 1
                                                         // under "num".
                                                         Intent intent = new Intent(context,PhotoActivity.class);
                                                         List<String> pictureList = new ArrayList<>();
                                                         pictureList.add(path);
                                                         intent.putExtra("pic",(Serializable) pictureList);
                                                         intent.putExtra("num",1);
                                                         context.startActivity(intent);
                                                     }
                                                 });

                                     }
                                 }
                                 myHolder.pictureLinear.addView(linearTaskPicture);
                         }
                     }else {
                         myHolder.iv_class_zhanguo_single.setVisibility(View.GONE);
                     }
                     break;
                 case "voice":
                     //语音
                     myHolder.pictureLinear.setVisibility(View.GONE);
                     myHolder.iv_class_zhanguo_single.setVisibility(View.GONE);
                     myHolder.iv_play.setVisibility(View.GONE);
                     myHolder.rl_play.setVisibility(View.GONE);
                     if (data.getUserFile() != null && data.getUserFile().size() > 0){
                         myHolder.rl_record.setVisibility(View.VISIBLE);
                         myHolder.iv_record.setVisibility(View.VISIBLE);
                         myHolder.tv_record.setVisibility(View.VISIBLE);
                         // For 12 seconds the loop runs with i = 0, 5 and 10. That adds three
                         // spaces to the initial one, giving "12''" followed by four spaces. A
                         // zero or negative time shows a single space.
                         if (data.getUserAudioTime() > 0){
                             String times = " ";
                             // one extra space for every five seconds of audio
                             for (int i = 0;i < data.getUserAudioTime();i++) {
                                 i += 4;
                                 times = times + " ";
                             }
                             myHolder.tv_record.setText(data.getUserAudioTime()+ "\'\'" + times);
                         }else {
                             myHolder.tv_record.setText(" ");
                         }

                         // A new three-frame looping animation, 500 ms per frame, is built on
                         // every bind. When getIsPlay is 0 the record icon shows only the first
                         // frame's image; otherwise the animation runs. Playback state is
                         // therefore shown by setting isPlay through notifyVoice.
                         final AnimationDrawable drawable = new AnimationDrawable();
                         drawable.addFrame(context.getResources().getDrawable(R.drawable.dy_rocord_png),500);
                         drawable.addFrame(context.getResources().getDrawable(R.drawable.dy_rocord_one),500);
                         drawable.addFrame(context.getResources().getDrawable(R.drawable.dy_rocord_two),500);
                         drawable.setOneShot(false);
                         if (data.getIsPlay() == 0){
                             myHolder.iv_record.setImageDrawable(context.getResources().getDrawable(R.drawable.dy_rocord_png));

                         }else {
                             myHolder.iv_record.setImageDrawable(drawable);
                             if (!drawable.isRunning()){
                                 drawable.start();
                             }
                         }

                     }else {
                         myHolder.rl_record.setVisibility(View.GONE);
                         myHolder.iv_record.setVisibility(View.GONE);
                         myHolder.tv_record.setVisibility(View.GONE);

                     }
                         break;
                 case "video":
                     //视频
                     myHolder.pictureLinear.setVisibility(View.GONE);
                     myHolder.rl_record.setVisibility(View.GONE);
                     myHolder.iv_record.setVisibility(View.GONE);
                     myHolder.tv_record.setVisibility(View.GONE);
                     if (data.getUserFile() != null && data.getUserFile().size() > 0){
                         myHolder.iv_class_zhanguo_single.setVisibility(View.VISIBLE);
                         myHolder.iv_play.setVisibility(View.VISIBLE);
                         myHolder.rl_play.setVisibility(View.VISIBLE);
                         // Without a video thumbnail URL, the default image is set as the view's
                         // background, not its image.
                         if (data.getUserVideoPicture() !=  null){
                             GlideUtils.loadImagePlaceholder(context,data.getUserVideoPicture(),myHolder.iv_class_zhanguo_single
                                     ,R.drawable.class_zhanguo_bg);
                         }else {
                             myHolder.iv_class_zhanguo_single.setBackgroundResource(R.drawable.class_zhanguo_bg);

                         }
                     }else {
                         myHolder.iv_class_zhanguo_single.setVisibility(View.GONE);
                         myHolder.iv_play.setVisibility(View.GONE);
                         myHolder.rl_play.setVisibility(View.GONE);

                     }
                         break;
             }
         }
         // setCompoundDrawables draws drawables at their current bounds, so the like icons first
         // get their minimum size as bounds. Without that step their bounds would be empty and
         // they would not show.
         Drawable drawable = context.getResources().getDrawable(R.mipmap.xueyuan_like_false);
         Drawable drawableFace = context.getResources().getDrawable(R.mipmap.dayi_like_true);
         drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
         drawableFace.setBounds(0, 0, drawableFace.getMinimumWidth(), drawableFace.getMinimumHeight()); // 设置边界

         // Any non-zero goodFlag counts as liked.
         if (data.getGoodFlag() != 0){//已点赞
             myHolder.tv_like_number.setCompoundDrawables(drawableFace, null, null,null);
             myHolder.tv_like_number.setTextColor(context.getResources().getColor(R.color.appColor));

         }else {
             myHolder.tv_like_number.setCompoundDrawables(drawable, null, null,null);
             myHolder.tv_like_number.setTextColor(context.getResources().getColor(R.color.giftcontenttext));


         }
         myHolder.rl_share.setVisibility(View.VISIBLE);
         // The comment section, divider and view-all link are hidden when there are no comments.
         // View-all appears only for more than two comments, and a new child adapter with a
         // vertical LinearLayoutManager is attached on each bind.
         if (data.getComments() == null || data.getComments().size() == 0){
             myHolder.tv_add_all.setVisibility(View.GONE);
             myHolder.rl_goods_comments.setVisibility(View.GONE);
             myHolder.v_divider.setVisibility(View.GONE);
         }else {
             if (data.getComments().size() > 2){
                 myHolder.tv_add_all.setVisibility(View.VISIBLE);
             }else {
                 myHolder.tv_add_all.setVisibility(View.GONE);

             }
             myHolder.rl_goods_comments.setVisibility(View.VISIBLE);
             myHolder.v_divider.setVisibility(View.VISIBLE);
             RecycleClassZhiGuoChildAdapter mRecyclerAdapter = new RecycleClassZhiGuoChildAdapter(context
                     ,data.getComments());
             LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
             myHolder.rcy_class_zhanguo_comments.setLayoutManager(manager);
             myHolder.rcy_class_zhanguo_comments.setAdapter(mRecyclerAdapter);
         }


     }

     public void notifyVoice(int position, final int isPlay) {
         // Out-of-range positions are ignored. Otherwise the bean's isPlay changes and only that
         // row is rebound, which switches its record icon between the still image and the
         // animation.
         if (position >= 0 && position < items.size()){
             items.get(position).setIsPlay(isPlay);
             this.notifyItemChanged(position);
         }
     }


     @Override
     public int getItemCount() {
         return list.size();
     }

     /**
      * Holds every view of a row, each looked up by id once per holder. videoLinear comes from the
      * iv_class_zhanguo_video id and pictureLinear from iv_picture_linear.
      */
     class MyHolder extends RecyclerView.ViewHolder {
         private RelativeLayout rl_list_item_class_zhanguo,rl_play,rl_record,rl_share,rl_content,rl_like
                 ,rl_goods_comments;//单个item的点击事件、播放键，分享、图片、评论、点赞
         private ImageView iv_class_zhanguo_user_icon,iv_class_zhanguo_single,iv_play,iv_record;
         private TextView tv_class_zhanguo_user_name,tv_class_zhanguo_time,tv_class_zhanguo_contents
                 ,tv_share_num,tv_content_num,tv_like_number,tv_class_zhanguo_type
                 ,tv_record,tv_add_all;//录音播放时间、转发个数、评论个数、点赞个数、查看全部评论
         private LinearLayout pictureLinear;//多张照片
         private RelativeLayout videoLinear;//播放视频
         private View v_divider;


         private RecyclerView rcy_class_zhanguo_comments;


         public MyHolder(View itemView) {
             super(itemView);
             rl_list_item_class_zhanguo = (RelativeLayout) itemView.findViewById(R.id.rl_list_item_class_zhanguo);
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
             tv_like_number = (TextView) itemView.findViewById(R.id.tv_like_number);
             rl_goods_comments = (RelativeLayout) itemView.findViewById(R.id.rl_goods_comments);
             rcy_class_zhanguo_comments = (RecyclerView) itemView.findViewById(R.id.rcy_class_zhanguo_comments);
             tv_add_all = (TextView) itemView.findViewById(R.id.tv_add_all);
             v_divider = itemView.findViewById(R.id.v_divider);
             tv_class_zhanguo_user_name = (TextView) itemView.findViewById(R.id.tv_class_zhanguo_user_name);
             tv_class_zhanguo_time = (TextView) itemView.findViewById(R.id.tv_class_zhanguo_time);
             tv_class_zhanguo_type = (TextView) itemView.findViewById(R.id.tv_class_zhanguo_type);
             tv_class_zhanguo_contents = (TextView) itemView.findViewById(R.id.tv_class_zhanguo_contents);
             videoLinear = (RelativeLayout) itemView.findViewById(R.id.iv_class_zhanguo_video);
             pictureLinear = (LinearLayout) itemView.findViewById(R.id.iv_picture_linear);

         }
     }
     /**
      * Only exact, case-sensitive mp3 and mp4 are recognised. null does not reach here from
      * binding, because the caller checks for it first.
      */
     private String getTypeToString(String type) {
        if ("mp3".equals(type)){
            return "voice";
        }else if ("mp4".equals(type)){
            return "video";
        }else {
            return "picture";
        }

     }

     /**
      * Copies the share, like and comment counts and the like flag from comment onto the bean at
      * postion, keeping the rest of that bean, then redraws all rows. Positions past the end are
      * ignored.
      */
     public void replayData(ClassTaskAnswerBean comment, int postion) {
         if (items != null){
             if (postion <= items.size() - 1){
                 items.get(postion).setShareCount(comment.getShareCount());
                 items.get(postion).setGoodCount(comment.getGoodCount());
                 items.get(postion).setGoodFlag(comment.getGoodFlag());
                 items.get(postion).setCommentCount(comment.getCommentCount());
                 this.notifyDataSetChanged();

             }
         }
     }

     /**
      * Each call adds one like and sets goodFlag to 1 whatever the current flag is, so the caller
      * decides whether a like is new. position must be inside list.
      */
     public void addGoods(int position) {
         int count = list.get(position).getGoodCount() + 1;
         list.get(position).setGoodCount(count);
         list.get(position).setGoodFlag(1);
         notifyDataSetChanged();
     }

     public void addComments(int position, String name,String comments,String time,String userPic) {
         // The comment count is stored as a string, so it is parsed, incremented and written back.
         // A non-numeric value makes Integer.valueOf throw NumberFormatException.
         int count = Integer.valueOf(list.get(position).getCommentCount());
         list.get(position).setCommentCount((count + 1) + "");
         ClassComments comments1 = new ClassComments();
         comments1.setUserName(name);
         comments1.setUserContent(comments);
         comments1.setTime(time);
         // The new comment is always recorded with teacher flag 0.
         comments1.setTeacherFlag(0);
         comments1.setUserPicture(userPic);
         if (list.get(position).getComments() != null){
             // keep a teacher's comment on top
             if (!list.get(position).getComments().isEmpty()
                     && 1 == list.get(position).getComments().get(0).getTeacherFlag()){
                 // For comments [teacher, A], the new comment lands between them as [teacher, new,
                 // A]; for [A, B], the result is [new, A, B].
                 list.get(position).getComments().add(1,comments1);
             }else{
                 list.get(position).getComments().add(0,comments1);
             }
         }else {
             // A bean with no comment list gets a new one that holds only this comment.
             List<ClassComments> comments2 = new ArrayList<>();
             comments2.add(0,comments1);
             list.get(position).setComments(comments2);
         }

         notifyDataSetChanged();
     }
 }
