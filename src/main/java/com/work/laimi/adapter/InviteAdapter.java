/*
 * Shows invite banners in a RecyclerView and keeps a snapshot of each one for sharing. Glide loads
 * each banner image asynchronously, and withQrCode encodes qrContent, crops the code and paints it
 * over the lower half of the photo. The result is shown in the row, and the row's container is
 * drawn into a bitmap stored in bitmaps under that adapter position. Clicks on a row's image or
 * checkbox both go to onClick, which keeps at most one banner checked through the beans' checked
 * flags and updates selectedPosition. getSelectedBitmap then looks up the snapshot for that
 * position.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.bean.BannerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class InviteAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    private Context context;
    private List<BannerBean> banners;

    private Map<Integer, Bitmap> bitmaps = new HashMap<>();
    private List<CheckBox> checkBoxes = new ArrayList<>();
    private int selectedPosition = 0;//默认的为0
    private String qrContent;
    /**
     * Returns null while no snapshot has been stored. Even after that, the lookup can be null if
     * the selected position's image has not finished loading.
     */
    public Bitmap getSelectedBitmap(){
        if(bitmaps.size() <= 0){
            return null;
        }
        return bitmaps.get(selectedPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    /**
     * logoBitmap is static, so each new adapter replaces the logo seen by every instance.
     */
    public InviteAdapter(Context context, String qrContent, List<BannerBean> banners){
        this.context = context;
        this.banners = banners;
        this.qrContent = qrContent;
        bitmaps.clear();
        checkBoxes.clear();
        logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon);
    }

    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_invite, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The Glide callback runs later, so its snapshot is stored after this method has returned.
     */
    public void bindHolder(@NonNull final ViewHolder holder, final int position){
        //图片section
        Glide.with(context).load("http://app.example" + banners.get(position)
                .getImg())
                .asBitmap().into(new SimpleTarget<Bitmap>() {
            // withQrCode returns null when qrContent is empty or encoding fails, and
            // setImageBitmap(null) then clears the row image.
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                //生成二维码
                Bitmap b = withQrCode(resource);//本身已经合成好了glide加载过来的图片和qr的code

                //显示再原来的image_view中
                holder.image.setImageBitmap(b);

                //截屏所有的section
                Bitmap bitmap=Bitmap.createBitmap(holder.container.getWidth(),
                        holder.container.getHeight(),
                        Bitmap.Config.ARGB_8888);
                // Bitmap.createBitmap needs a nonzero width and height, so the container must
                // already be laid out when the image arrives.
                Canvas canvas=new Canvas(bitmap);
                holder.container.draw(canvas);

                // Keyed by the position captured at bind time, which is the key getSelectedBitmap
                // looks up.
                bitmaps.put(position, bitmap);


            }
        });

        // Setting any listener makes the item view clickable, even though this handler does
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 设置点击事件监听
        holder.image.setTag(position);
        // The image shares onClick with the checkbox, so tapping the picture toggles selection the
        // same way.
        holder.image.setOnClickListener(this);
        // Recycled holders reuse their CheckBox, so the list grows only as new holders are
        // created; onClick refreshes every entry.
        if (!checkBoxes.contains(holder.checkBox)) {
            checkBoxes.add(holder.checkBox);
        }
        // The state comes from the bean rather than the view, so a recycled row shows the checked
        // flag of its new position.
        holder.checkBox.setChecked( banners.get(position).getChecked() == 1);
        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener(this);

        holder.codeText.setText("邀请码："+ CaiNiaoApplication.getUserInfo().user_msg.auth_code);


    }

    /**
     * Read only by addLogo.
     */
    private static Bitmap logoBitmap;//设置好二维码logo

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the position of the row's most recent bind.
        int index = (int) v.getTag();
        // Clears every other banner, so at most one is checked. Example: three banners, click
        // index 2 while unchecked; it becomes 1 and selectedPosition becomes 2. A second click
        // sets it to 0 and selectedPosition falls back to 0.
        for(int i = 0; i < banners.size(); i++){
            if(i != index){
                banners.get(i).setChecked(0);
            }else {
                banners.get(index).setChecked(banners.get(index).getChecked() == 0 ? 1 : 0);
                selectedPosition = banners.get(index).getChecked() == 1 ? index : 0;
            }
        }
        // 复用的条目各自显示所绑定位置的选中状态
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setChecked(banners.get((int) checkBox.getTag()).getChecked() == 1);
        }
    }

    /**
     * Caches the row's views; container is the layout that bindHolder draws into the snapshot.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView image;
        private CheckBox checkBox;
        private TextView codeText;
        private RelativeLayout container;
        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item_image);
            checkBox = (CheckBox) itemView.findViewById(R.id.ch_box);
            codeText = (TextView)itemView.findViewById(R.id.yqm_tv);
            container = (RelativeLayout)itemView.findViewById(R.id.yqm_rl);

        }
    }

    /**
     * getEnclosingRectangle gives left, top, width and height of the dark modules. The copy starts
     * at that corner and is one column and one row larger than the box, so most of the white
     * border is dropped.
     */
    private static com.google.zxing.common.BitMatrix trimMatrix(com.google.zxing.common.BitMatrix matrix) {
        int[] r = matrix.getEnclosingRectangle();

        int width = r[2] + 1;
        int height = r[3] + 1;

        com.google.zxing.common.BitMatrix trimmed = new com.google.zxing.common.BitMatrix(width, height);
        trimmed.clear();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (matrix.get(r[0] + x, r[1] + y)) {
                    trimmed.set(x, y);
                }
            }
        }
        return trimmed;
    }
    /**
     * 1. 生成二维码
     * 2. 合成图片和二维码
     */
    public Bitmap withQrCode(Bitmap photo) {
        // Requesting 20x20 is smaller than any QR code plus margin, so QRCodeWriter outputs one
        // pixel per module; the code is enlarged later by canvas scaling in overlay.
        try {
            //如果传入的文本为空，则直接返回
            if (qrContent == null || "".equals(qrContent) || qrContent.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); //编码，填写内容的utf8
            hst.put(EncodeHintType.MARGIN, 1); //白边的宽度

            //生成二维码图片矩阵
            com.google.zxing.common.BitMatrix matrix = trimMatrix(new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(qrContent, BarcodeFormat.QR_CODE, 20, 20, hst));

            //图片宽像素
            int width = matrix.getWidth();
            //图片高像素
            int height = matrix.getHeight();
            //二维码的像素数组
            int[] pixels = new int[width * height];
            //循环遍历绘制像素
            for (int y = 0; y < height; y++) {
                // Pixels are stored row by row at y*width+x, which matches the stride width passed
                // to setPixels.
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        //设置二维码的颜色
                        pixels[y * width + x] = Color.BLACK;
                    } else {
                        //设置背景色
                        pixels[y * width + x] = Color.WHITE; //白色
                    }
                }
            }
            //根据像素数组生成bitmap
            Bitmap qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            //画上像素信息
            qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            //合并返回合并后的新的图片
            return overlay(photo, qrBitmap); //合成后的图片和二维码的图片
        } catch (WriterException e) {
            // The caller receives null and shows no image for the row.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the photo is missing or empty, and returns the photo alone when the QR
     * bitmap is missing or empty.
     */
    private static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        if(bmp1 == null){
            return null;
        }

        if (bmp1 == null || bmp2 == null){
            return bmp1;
        }

        int width1 = bmp1.getWidth();
        int height1 = bmp1.getHeight();
        int width2 = bmp2.getWidth();
        int height2 = bmp2.getHeight();//图片的宽高

        if (width1 == 0 || height1 == 0){
            return null;
        }

        if (width2 == 0 || height2 == 0){
            return bmp1;
        }


        // Scales the code to a quarter of the photo width. Example: an 800 px photo and a 25 px
        // code give ratio 8, so the drawn code is 200 px wide.
        float ratio = 1f * width1 / 4f / width2;  // 二维码的缩放比例

        Bitmap bitmap = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888);

        try {
            Rect rect1 = new Rect(0,0,width1,height1);
            // Both rectangles cover the whole photo, so it is copied at its own size.
            Rect rect2 = new Rect(0,0,width1,height1);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(bmp1, rect1, rect2, null); //将图片1放在宽高的位置

            // Scaling about the photo centre keeps the horizontally centred code centred.
            // Vertically, y maps to height1/2 + (y - height1/2)*ratio. With height1 1200, a 25 px
            // code and ratio 8, the top lands at 600 + 23*8 = 784 and the bottom at 984.
            canvas.scale(ratio, ratio, width1 / 2, height1 / 2); //控制二维码的大小
            // 在原图下半部分水平居中画 bmp2
            canvas.drawBitmap(bmp2, (width1 - width2) / 2, height1 / 2 + height2 - 2 , null);

            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }
    /**
     * 合并图片和logo
     */
    private static Bitmap addLogo(Bitmap bitmap1) {

        if(bitmap1 == null){
            return null;
        }

        if (bitmap1 == null || logoBitmap == null) {
            return bitmap1;
        }

        int w_width = bitmap1.getWidth();
        int w_height = bitmap1.getHeight();//图片的宽高
        int b_width = logoBitmap.getWidth();
        int b_height = logoBitmap.getHeight();//logo的宽高
        if (w_width == 0 || w_height == 0) {
            return null;
        }
        if (b_width == 0 || b_height == 0) {
            return bitmap1;
        }
        // The logo is scaled to a fifth of the image width, about the image centre, so its
        // horizontal centring survives the scale as it does in overlay.
        float ratio = 1f * w_width / 5f / b_width; //按某个比例缩放
        Bitmap bitmap = Bitmap.createBitmap(w_width, w_height, Bitmap.Config.ARGB_8888);

        try {
            Canvas canvas = new Canvas(bitmap);

            canvas.drawBitmap(bitmap1, 0, 0, null); //将图片1放在宽高的位置
            canvas.scale(ratio, ratio, w_width / 2, w_height / 2); //控制logo的大小
            // 水平居中画 logo
            canvas.drawBitmap(logoBitmap, (w_width - b_width) / 2, (w_height - b_height) / 3, null);

            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }



}
