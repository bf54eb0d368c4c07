/*
 * Fragment that shows one payment record. The caller fills in the image address, name, amount,
 * mobile number and transaction id through the setters, and onCreateView copies those fields into
 * the inflated views. The fields are read only when the view is built, so the setters must run
 * before the view is created; later calls change the fields but not what is on screen.
 */
package com.syteria.earnmoney.videostatus.newEarn.PaymentRecent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syteria.earnmoney.videostatus.dailyearn.cashspin.R;

public class PaymentDetailFragment extends Fragment
{

    String imageUrl,userName,paidAmount,mobileNumber,transactionId;
    ImageView imageView;
    TextView nameText,paidText,mobileText,transactionText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not turned into layout
        // params here.
        View v = inflater.inflate(R.layout.fragment_common,null);

        final DragLayout dl= (DragLayout) v.findViewById(R.id.drag_layout);
        imageView = (ImageView) dl.findViewById(R.id.image);
        // The image view is looked up inside the DragLayout, and the Universal Image Loader
        // singleton loads imageUrl into it asynchronously.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, imageView);

        nameText=v.findViewById(R.id.nameUser);
        nameText.setText(userName);

        paidText=v.findViewById(R.id.paidRs);
        paidText.setText(paidAmount);

        transactionText=v.findViewById(R.id.transactionId);
        transactionText.setText("Transcation Id: "+transactionId);

        mobileText=v.findViewById(R.id.mobileNumber);
        mobileText.setText("Mobile No.: "+mobileNumber);

        return v;
    }


    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public void setUserName(String userName )
    {
        this.userName=userName;
    }
    public void setPaidAmount(String paidAmount )
    {
        this.paidAmount=paidAmount;
    }
    public void setMobileNumber(String mobileNumber )
    {
        this.mobileNumber=mobileNumber;
    }
    public void setTransactionId(String transactionId )
    {
        this.transactionId=transactionId;
    }
}
