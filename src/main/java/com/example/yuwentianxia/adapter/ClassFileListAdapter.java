/*
 * Shows class files with a type icon, name, time and an action label. On each bind,
 * ADownLoaderManager.downloadType is asked about the file by name and path, using the system
 * DownloadManager obtained in the constructor. Its answer is mapped to one of the labels 下载中, 下载
 * or 查看. Row taps pass the ClassFileListBean at that position to the shared ItemClickListener. The
 * view field carries the inflated row into ChildHolder, and bound holders are kept out of
 * recycling.
 */
package com.example.yuwentianxia.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yuwentianxia.R;
import com.example.yuwentianxia.data.group.ClassFileListBean;
import com.example.yuwentianxia.utils.ADownLoaderManager;

import java.util.List;

public class ClassFileListAdapter extends BaseRecylerAdapter<ClassFileListBean> {

	private View view;
	private Context context;
	/**
	 * The system download service, queried on every bind to pick the label.
	 */
	private DownloadManager dlm;

	public ClassFileListAdapter(Context context, List<ClassFileListBean> list, int page, ItemClickListener itemClickListener) {
		super(list, page, itemClickListener);
		this.context = context;
		dlm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
	}


	@Override
	public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
		view = inflate(parent, R.layout.list_item_class_file);
		final ChildHolder holder = new ChildHolder(view);
		holder.list_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
			}
		});
		return holder;
	}

	@Override
	public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
		//禁用复用机制

		holder.setIsRecyclable(false);
		ChildHolder viewholder = (ChildHolder) holder;
		final ClassFileListBean bean = items.get(position);
		String type = ADownLoaderManager.downloadType(dlm, bean.getFileName(), bean.getFilePath());
		if (bean.getFileName() != null) {
			// Matching is by suffix without a dot and is case-sensitive. "a.docx" skips doc and
			// hits docx, "b.PDF" gets the other icon, and a null name leaves the icon untouched.
			if (bean.getFileName().endsWith("doc")) {
				viewholder.iv_file_type.setBackgroundResource(R.mipmap.file_word);
			} else if (bean.getFileName().endsWith("docx")) {
				viewholder.iv_file_type.setBackgroundResource(R.mipmap.file_word);
			} else if (bean.getFileName().endsWith("pdf")) {
				viewholder.iv_file_type.setBackgroundResource(R.mipmap.file_pdf);
			} else if (bean.getFileName().endsWith("xls")) {
				viewholder.iv_file_type.setBackgroundResource(R.mipmap.file_excel);
			} else if (bean.getFileName().endsWith("xlsx")) {
				viewholder.iv_file_type.setBackgroundResource(R.mipmap.file_excel);
			} else {
				viewholder.iv_file_type.setBackgroundResource(R.mipmap.file_other);
			}
		}
		// Any answer other than the three named strings falls through to 查看.
		switch (type) {
			case "downing":
				viewholder.tv_click.setText("下载中");
				break;
			case "noExit":
				viewholder.tv_click.setText("下载");
				break;
			case "doIt":
				viewholder.tv_click.setText("下载");
				break;

			default:
				viewholder.tv_click.setText("查看");
				break;
		}
		viewholder.tv_file_name.setText(bean.getFileName());
		viewholder.tv_file_time.setText(bean.getTime());



	}


	class ChildHolder extends RecyclerView.ViewHolder {



		private RelativeLayout list_item;
		private ImageView iv_file_type;
		private TextView tv_click;
		private TextView tv_file_name;
		private TextView tv_file_time;

		public ChildHolder(View itemView) {
			super(itemView);
			list_item = itemView.findViewById(R.id.list_item);
			// Every lookup except list_item reads the adapter's view field, so this holder must be
			// built right after createSelfViewHolder assigns it.
			iv_file_type = view.findViewById(R.id.iv_file_type);
			tv_click = view.findViewById(R.id.tv_click);
			tv_file_name = view.findViewById(R.id.tv_file_name);
			tv_file_time = view.findViewById(R.id.tv_file_time);

		}
	}

}
