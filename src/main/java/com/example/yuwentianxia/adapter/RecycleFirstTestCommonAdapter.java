/*
 * Shows a numbered list of multiple-choice questions. Each row holds HTML question text, up to
 * four HTML options with selector icons, and an optional explanation. The base adapter supplies
 * the items, inflate and the row listener. createSelfViewHolder builds a ChildHolder and, in
 * selection mode, reports taps on the A–D icons to the child listener. onBindSelfChildHolder fills
 * a row only for MyTestDateBean items: it loads the WebViews, shows as many option rows as there
 * are answers, resets the icons, then marks either the chosen option or, in review mode, the
 * user's answer and the right one. getHtmlData wraps every fragment in a page whose style fits
 * images to the view width.
 */
package com.example.yuwentianxia.adapter;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.test.MyTestDateBean;

import java.util.List;

public class RecycleFirstTestCommonAdapter<T> extends BaseRecylerAdapter<T> {

    /**
     * Receives A–D icon taps. It is only wired to the icons when checkFlag is true.
     */
    private ChildeItemClickListener mClickListener;
    /**
     * True means selection mode: icon taps are reported and the selected letter is marked. False
     * means review mode: the user's answer is marked as an error and the right answer is marked
     * over it.
     */
    private boolean checkFlag;

    /**
     * Each method gets the row's item and its layout position at tap time.
     */
    public interface ChildeItemClickListener<T> {
        public void onItemAClick(T t, int position);

        public void onItemBClick(T t, int position);

        public void onItemCClick(T t, int position);

        public void onItemDClick(T t, int position);
    }

    //构造函数
    public RecycleFirstTestCommonAdapter(Context mContext, List<T> list, int type, ItemClickListener listest, ChildeItemClickListener clickListestChilde, boolean flag) {
        // The context argument is not kept. Only the list, view type and row listener go to the
        // base adapter.
        super(list, type, listest);
        this.mClickListener = clickListestChilde;
        this.checkFlag = flag;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int type) {
        View view = inflate(parent, R.layout.list_item_my_test_common);
        final ChildHolder holder = new ChildHolder(view);
        // Listeners are attached once per holder when it is created, not on each bind. In review
        // mode the icons get no listeners at all.
        if (checkFlag) {
            holder.ivTestSelectA.setOnClickListener(new View.OnClickListener() { //Item的点击事件A
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so a recycled holder reports the
                    // row it currently shows, not the one it was created for.
                    mClickListener.onItemAClick(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });
            holder.ivTestSelectB.setOnClickListener(new View.OnClickListener() { //Item的点击事件B
                @Override
                public void onClick(View v) {
                    mClickListener.onItemBClick(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });
            holder.ivTestSelectC.setOnClickListener(new View.OnClickListener() { //Item的点击事件C
                @Override
                public void onClick(View v) {
                    mClickListener.onItemCClick(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });
            holder.ivTestSelectD.setOnClickListener(new View.OnClickListener() { //Item的点击事件D
                @Override
                public void onClick(View v) {
                    mClickListener.onItemDClick(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on createSelfViewHolder having produced every holder this adapter binds.
        ChildHolder childholder = (ChildHolder) holder;
        //取出对应位置的数据
        T t = items.get(position);

        // Items of any other type leave the row exactly as it was inflated or last bound.
        if (t instanceof MyTestDateBean) {
            MyTestDateBean myTestDateBean = (MyTestDateBean) t;
            //判断是否有解析
            if (myTestDateBean.getUserAnswer() != null) {
                childholder.llJiexi.setVisibility(View.VISIBLE);
                if (myTestDateBean.getExplain() == null || myTestDateBean.getExplain().equals("")) {
                    myTestDateBean.setExplain("无");
                }
                // For example, the explanation "选B" becomes the body "解析：选B" inside the wrapped
                // page.
                childholder.webJiexi.loadDataWithBaseURL(null, getHtmlData("解析：" + myTestDateBean.getExplain()), "text/html", "utf-8", null);
            } else {
                childholder.llJiexi.setVisibility(View.GONE);
            }
            // Labels are 1-based: position 0 shows "1.".
            childholder.tvQuestionNum.setText(String.valueOf(position + 1) + ".");
            //题干加载
            childholder.webTestQuestion.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();//证书错误时取消加载
                }
            });
            // Mixed-content mode only exists from API 21, so the call is skipped on older
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                childholder.webTestQuestion.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // The question text is prefixed with its number too; for example, position 2 with text
            // "X" loads "3.X".
            childholder.webTestQuestion.loadDataWithBaseURL(null, getHtmlData((position + 1) + "." + myTestDateBean.getText()), "text/html", "utf-8", null);
            //判断ABCD是否存在
            if (myTestDateBean.getAnswers() != null) {
                // The answer count decides which option rows show. Four shows C and D; three shows
                // C and hides D; two hides both. A and B visibility is never changed here. Any
                // other count, including zero or one, leaves all option views as a recycled holder
                // had them.
                switch (myTestDateBean.getAnswers().size()) {
                    case 4: //ABCD
                        //加载webviewA
                        childholder.webQuestionA.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                handler.cancel();//证书错误时取消加载
                            }
                        });
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            childholder.webQuestionA.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }
                        // Answer index 0 goes to A, 1 to B, 2 to C and 3 to D.
                        childholder.webQuestionA.loadDataWithBaseURL(null, getHtmlData(myTestDateBean.getAnswers().get(0)), "text/html", "utf-8", null);
                        //加载webviewB
                        childholder.webQuestionB.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                handler.cancel();//证书错误时取消加载
                            }
                        });
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            childholder.webQuestionB.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }
                        childholder.webQuestionB.loadDataWithBaseURL(null, getHtmlData(myTestDateBean.getAnswers().get(1)), "text/html", "utf-8", null);
                        //加载webviewC
                        childholder.webQuestionC.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                handler.cancel();//证书错误时取消加载
                            }
                        });
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            childholder.webQuestionC.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }
                        childholder.webQuestionC.loadDataWithBaseURL(null, getHtmlData(myTestDateBean.getAnswers().get(2)), "text/html", "utf-8", null);
                        //加载webviewD
                        childholder.webQuestionD.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                handler.cancel();//证书错误时取消加载
                            }
                        });
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            childholder.webQuestionD.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }
                        childholder.webQuestionD.loadDataWithBaseURL(null, getHtmlData(myTestDateBean.getAnswers().get(3)), "text/html", "utf-8", null);
                        //显示线性布局
                        childholder.llQuestionC.setVisibility(View.VISIBLE);
                        childholder.llQuestionD.setVisibility(View.VISIBLE);
                        break;
                    case 3: //ABC
                        //加载webviewA
                        childholder.webQuestionA.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                handler.cancel();//证书错误时取消加载
                            }
                        });
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            childholder.webQuestionA.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }
                        childholder.webQuestionA.loadDataWithBaseURL(null, getHtmlData(myTestDateBean.getAnswers().get(0)), "text/html", "utf-8", null);
                        //加载webviewB
                        childholder.webQuestionB.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                handler.cancel();//证书错误时取消加载
                            }
                        });
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            childholder.webQuestionB.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }
                        childholder.webQuestionB.loadDataWithBaseURL(null, getHtmlData(myTestDateBean.getAnswers().get(1)), "text/html", "utf-8", null);
                        //加载webviewC
                        childholder.webQuestionC.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                handler.cancel();//证书错误时取消加载
                            }
                        });
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            childholder.webQuestionC.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }
                        childholder.webQuestionC.loadDataWithBaseURL(null, getHtmlData(myTestDateBean.getAnswers().get(2)), "text/html", "utf-8", null);
                        //显示线性布局
                        childholder.llQuestionC.setVisibility(View.VISIBLE);
                        // With three answers D stays hidden, so its WebView keeps whatever it last
                        // loaded without being seen.
                        childholder.llQuestionD.setVisibility(View.GONE);
                        break;
                    case 2: //AB
                        //加载webviewA
                        childholder.webQuestionA.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                handler.cancel();//证书错误时取消加载
                            }
                        });
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            childholder.webQuestionA.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }
                        childholder.webQuestionA.loadDataWithBaseURL(null, getHtmlData(myTestDateBean.getAnswers().get(0)), "text/html", "utf-8", null);
                        //加载webviewB
                        childholder.webQuestionB.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                                handler.cancel();//证书错误时取消加载
                            }
                        });
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            childholder.webQuestionB.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }
                        childholder.webQuestionB.loadDataWithBaseURL(null, getHtmlData(myTestDateBean.getAnswers().get(1)), "text/html", "utf-8", null);
                        //显示线性布局
                        childholder.llQuestionC.setVisibility(View.GONE);
                        childholder.llQuestionD.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
            //设置点击效果的颜色
            setHindColor(childholder);
            //判断是否选择
            if (myTestDateBean.getSelect() != null) {
                if (checkFlag) {
                    //判断选择的label为为那个选项
                    switch (myTestDateBean.getSelect()) {
                        case "A":
                            childholder.ivTestSelectA.setBackgroundResource(R.mipmap.test_right);
                            break;
                        case "B":
                            childholder.ivTestSelectB.setBackgroundResource(R.mipmap.test_right);
                            break;
                        case "C":
                            childholder.ivTestSelectC.setBackgroundResource(R.mipmap.test_right);
                            break;
                        case "D":
                            childholder.ivTestSelectD.setBackgroundResource(R.mipmap.test_right);
                            break;
                        default:
                            setHindColor(childholder);
                            break;
                    }
                } else {
                    //判断用户选择的label为为那个选项
                    switch (myTestDateBean.getUserAnswer()) {
                        case "A":
                            childholder.ivTestSelectA.setBackgroundResource(R.mipmap.test_error);
                            break;
                        case "B":
                            childholder.ivTestSelectB.setBackgroundResource(R.mipmap.test_error);
                            break;
                        case "C":
                            childholder.ivTestSelectC.setBackgroundResource(R.mipmap.test_error);
                            break;
                        case "D":
                            childholder.ivTestSelectD.setBackgroundResource(R.mipmap.test_error);
                            break;
                        default:
                            setHindColor(childholder);
                            break;
                    }
                    //判断正确的label为那个选项
                    switch (myTestDateBean.getRightAnswer()) {
                        case "A":
                            childholder.ivTestSelectA.setBackgroundResource(R.mipmap.test_right);
                            break;
                        case "B":
                            childholder.ivTestSelectB.setBackgroundResource(R.mipmap.test_right);
                            break;
                        case "C":
                            childholder.ivTestSelectC.setBackgroundResource(R.mipmap.test_right);
                            break;
                        case "D":
                            childholder.ivTestSelectD.setBackgroundResource(R.mipmap.test_right);
                            break;
                        default:
                            // A right answer outside A–D resets all four icons, which also removes
                            // the error mark set just above.
                            setHindColor(childholder);
                            break;
                    }
                }
            }
            //底下空出高度显示
            if (position == items.size() - 1) {
                childholder.vFoot.setVisibility(View.VISIBLE);
            } else {
                childholder.vFoot.setVisibility(View.GONE);
            }
        }
    }


    public void setCheck() {
    }

    /**
     * Resets all four selector icons to the normal image. It is called before marking on every
     * bind and from the switch defaults.
     */
    private void setHindColor(ChildHolder childholder) {
        //颜色都要恢复原状
        childholder.ivTestSelectA.setBackgroundResource(R.mipmap.ck_norma_big);
        childholder.ivTestSelectB.setBackgroundResource(R.mipmap.ck_norma_big);
        childholder.ivTestSelectC.setBackgroundResource(R.mipmap.ck_norma_big);
        childholder.ivTestSelectD.setBackgroundResource(R.mipmap.ck_norma_big);
    }

    /**
     * Returns the fragment wrapped in a complete page; for example, "x" becomes the head, then
     * "x", then "</body></html>". The style caps images at the view width and keeps their aspect
     * ratio through auto height.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }

    /**
     * Row views for one question. ButterKnife fills the fields through the matching _ViewBinding
     * class, which assigns them directly, so they cannot be private.
     */
    static class ChildHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_num)
        TextView tvQuestionNum;
        @BindView(R.id.web_test_question)
        WebView webTestQuestion;
        @BindView(R.id.iv_test_selectA)
        ImageView ivTestSelectA;
        @BindView(R.id.web_questionA)
        WebView webQuestionA;
        @BindView(R.id.ll_questionA)
        LinearLayout llQuestionA;
        @BindView(R.id.iv_test_selectB)
        ImageView ivTestSelectB;
        @BindView(R.id.web_questionB)
        WebView webQuestionB;
        @BindView(R.id.ll_questionB)
        LinearLayout llQuestionB;
        @BindView(R.id.iv_test_selectC)
        ImageView ivTestSelectC;
        @BindView(R.id.web_questionC)
        WebView webQuestionC;
        @BindView(R.id.ll_questionC)
        LinearLayout llQuestionC;
        @BindView(R.id.iv_test_selectD)
        ImageView ivTestSelectD;
        @BindView(R.id.web_questionD)
        WebView webQuestionD;
        @BindView(R.id.ll_questionD)
        LinearLayout llQuestionD;
        @BindView(R.id.web_jiexi)
        WebView webJiexi;
        @BindView(R.id.ll_jiexi)
        LinearLayout llJiexi;
        @BindView(R.id.v_foot)
        View vFoot;

        /**
         * Binding happens here so every field is set before createSelfViewHolder attaches the icon
         * listeners.
         */
        public ChildHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
