/*
 * Binds a list of BloodRecord objects to rows of a RecyclerView, one row per record, each showing
 * a date plus morning, noon and night readings and remarks. RecyclerView calls getItemCount, then
 * onCreateViewHolder to inflate a row and cache its views in a ViewHolder, then onBindViewHolder
 * to fill that cached row for one list position. Rows are reused, so each bind must overwrite
 * every view state it sets. Binding shows zero readings as "/" and missing remarks as a fixed
 * placeholder. It also colours each reading and shows an over-range or under-range icon using
 * fixed thresholds. The list reference is shared with the caller and can be swapped through
 * setBloodRecords.
 */
package com.example.bloodpressurerecordapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.bean.BloodRecord;

import java.util.List;

/**
 * Keeps no copy of the records. getItemCount and onBindViewHolder read whatever list bloodRecords
 * points to at the moment of the call, so edits the owner makes to that list appear once
 * RecyclerView is told to rebind.
 */
public class RecycylerViewBloodPressureRecordAdapter extends RecyclerView.Adapter<RecycylerViewBloodPressureRecordAdapter.ViewHolder> {
    /**
     * Indexed by adapter position in onBindViewHolder. Must be non-null before the adapter is
     * attached, because getItemCount calls size() on it.
     */
    public List<BloodRecord> bloodRecords;
    /**
     * Used only to look up colour resources while binding; onCreateViewHolder takes its inflater
     * from the parent's context instead.
     */
    public Context context;

    /**
     * Stores both arguments as given. Assigning the list reference does not copy it, so caller and
     * adapter share one list object.
     */
    public RecycylerViewBloodPressureRecordAdapter(List<BloodRecord> bloodRecords, Context context) {
        this.bloodRecords = bloodRecords;
        this.context = context;
    }

    /**
     * Row count equals the list size, so an empty list produces no rows and onBindViewHolder is
     * never called.
     */
    @Override
    public int getItemCount() {
        return bloodRecords.size();
    }

    /**
     * Fills one reused row in a fixed order. First it sets the date and remark texts and the nine
     * reading texts, then the three index images. After that it sets the colour and icon state for
     * heart rates (night, noon, morning) and for pressures (morning, noon, night).
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position comes from RecyclerView and lies in 0 to getItemCount()-1 while the list is
        // unchanged.
        BloodRecord bloodRecord = bloodRecords.get(position);
        holder.date.setText(bloodRecord.getDate());
        // A remark counts as absent when it is null, exactly "无", or exactly the text "null". All
        // three show the same placeholder. Because equals compares exactly, "null" gets the
        // placeholder while "null " with a trailing space is shown as written.
        if(bloodRecord.getMorningRemark()==null|| bloodRecord.getMorningRemark().equals("无")||bloodRecord.getMorningRemark().equals("null")){
            holder.tv_item_remark_morning.setText("备注：无");
        }else {
            // Concatenating with "" hands setText the remark's string form.
            holder.tv_item_remark_morning.setText(bloodRecord.getMorningRemark()+"");
        }

        if(bloodRecord.getNoonRemark()==null|| bloodRecord.getNoonRemark().equals("无")||bloodRecord.getNoonRemark().equals("null")){
            holder.tv_item_remark_noon.setText("备注：无");
        }else {
            holder.tv_item_remark_noon.setText(bloodRecord.getNoonRemark()+"");
        }

        if(bloodRecord.getNightRemark()==null|| bloodRecord.getNightRemark().equals("无")||bloodRecord.getNightRemark().equals("null")){
            holder.tv_item_remark_night.setText("备注：无");
        }else {
            holder.tv_item_remark_night.setText(bloodRecord.getNightRemark()+"");
        }

        // Each of the nine readings is parsed with Integer.valueOf only to test for zero. A
        // non-zero value is shown as its original text, so "080" stays "080" rather than becoming
        // "80". Example: systolic "0" parses to 0 and the cell reads "/", while "135" is shown as
        // "135".
        if (Integer.valueOf(bloodRecord.getMorningSystolicPressure())!=0){
            holder.morningSystolicPressure.setText(bloodRecord.getMorningSystolicPressure());
        }else {
            holder.morningSystolicPressure.setText("/");
        }

        if (Integer.valueOf(bloodRecord.getMorningDiastolicPressure())!=0){
            holder.morningDiastolicPressure.setText(bloodRecord.getMorningDiastolicPressure());
        }else {
            holder.morningDiastolicPressure.setText("/");
        }

        if (Integer.valueOf(bloodRecord.getMorningHeartRate())!=0){
            holder.morningHeartRate.setText(bloodRecord.getMorningHeartRate());
        }else {
            holder.morningHeartRate.setText("/");
        }

        if(Integer.valueOf(bloodRecord.getNoonSystolicPressure())!=0){

            holder.noonSystolicPressure.setText(bloodRecord.getNoonSystolicPressure());
        }else {
            holder.noonSystolicPressure.setText("/");
        }

        if(Integer.valueOf(bloodRecord.getNoonDiastolicPressure())!=0){

            holder.noonDiastolicPressure.setText(bloodRecord.getNoonDiastolicPressure());
        }else {
            holder.noonDiastolicPressure.setText("/");
        }

        if(Integer.valueOf(bloodRecord.getNoonHeartRate())!=0){
            holder.noonHeartRate.setText(bloodRecord.getNoonHeartRate());
        }else {
            holder.noonHeartRate.setText("/");
        }

        if (Integer.valueOf(bloodRecord.getNightSystolicPressure())!=0){
            holder.nightSystolicPressure.setText(bloodRecord.getNightSystolicPressure());
        }else{
            holder.nightSystolicPressure.setText("/");
        }

        if (Integer.valueOf(bloodRecord.getNightDiastolicPressure())!=0){
            holder.nightDiastolicPressure.setText(bloodRecord.getNightDiastolicPressure());
        }else {
            holder.nightDiastolicPressure.setText("/");
        }

        if (Integer.valueOf(bloodRecord.getNightHeartRate())!=0){
            holder.nightHeartRate.setText(bloodRecord.getNightHeartRate());
        }else {
            holder.nightHeartRate.setText("/");
        }
        // The record supplies resource ids, which are passed straight to setImageResource; the
        // adapter computes nothing for these images.
        holder.morningIndex.setImageResource(bloodRecord.getMorningIndex());
        holder.noonIndex.setImageResource(bloodRecord.getNoonIndex());
        holder.nightIndex.setImageResource(bloodRecord.getNightIndex());

        /*
        判断心率的正常，给心率设置正常颜色
         */
        if (bloodRecord.getNightHeartRate().isEmpty()||Integer.valueOf(bloodRecord.getNightHeartRate())==0){
            /*
            数值为0时隐藏提示图标
             */
            if (Integer.valueOf(bloodRecord.getNightHeartRate())==0){
                // Reached for a zero night heart rate, whose text is already "/". Restoring the
                // default colour and hiding both icons clears any flag left from the record this
                // holder showed before.
                holder.nightHeartRate.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                holder.nigHeaOvertop.setVisibility(View.INVISIBLE);
                holder.nigHaeTooLow.setVisibility(View.INVISIBLE);
            }
        }else if (Integer.valueOf(bloodRecord.getNightHeartRate())>100){
            // Heart-rate bands: above 100 is over range, below 60 is under range, and 60 through
            // 100 inclusive is normal. Example: 101 reaches this branch, while 100 falls through
            // to the final else.
            holder.nightHeartRate.setTextColor(context.getResources().getColor(R.color.data_over_top));
            holder.nigHeaOvertop.setVisibility(View.VISIBLE);
            holder.nigHaeTooLow.setVisibility(View.INVISIBLE);

        }else if (Integer.valueOf(bloodRecord.getNightHeartRate())<60){
            // A low reading uses the data_normal colour, so only high heart rates get
            // data_over_top; the under-range icon alone marks this case.
            holder.nightHeartRate.setTextColor(context.getResources().getColor(R.color.data_normal));
            holder.nigHeaOvertop.setVisibility(View.INVISIBLE);
            holder.nigHaeTooLow.setVisibility(View.VISIBLE);

        }else {
            // Each non-zero branch sets both icons explicitly, because the holder may previously
            // have shown a flagged reading and RecyclerView does not reset it.
            holder.nightHeartRate.setTextColor(context.getResources().getColor(R.color.color_463636_100));
            holder.nigHeaOvertop.setVisibility(View.INVISIBLE);
            holder.nigHaeTooLow.setVisibility(View.INVISIBLE);
        }

        //判断中午心跳的血压正常状态，给中午心跳设置正常颜色
        if (bloodRecord.getNoonHeartRate().isEmpty()||Integer.valueOf(bloodRecord.getNoonHeartRate())==0){
            /*
            数值为0时隐藏提示图标
             */
            if (Integer.valueOf(bloodRecord.getNoonHeartRate())==0){
                // Same bands and zero handling as the night block, applied to the noon views.
                holder.noonHeartRate.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                holder.nooHeaOvertop.setVisibility(View.INVISIBLE);
                holder.nooHeaTooLow.setVisibility(View.INVISIBLE);
            }
        }else if (Integer.valueOf(bloodRecord.getNoonHeartRate())>100){
            holder.noonHeartRate.setTextColor(context.getResources().getColor(R.color.data_over_top));
            holder.nooHeaOvertop.setVisibility(View.VISIBLE);
            holder.nooHeaTooLow.setVisibility(View.INVISIBLE);

        }else if (Integer.valueOf(bloodRecord.getNoonHeartRate())<60){
            // Example: a noon rate of 45 is below 60, so nooHeaTooLow appears and nooHeaOvertop is
            // hidden.
            holder.noonHeartRate.setTextColor(context.getResources().getColor(R.color.data_normal));
            holder.nooHeaOvertop.setVisibility(View.INVISIBLE);
            holder.nooHeaTooLow.setVisibility(View.VISIBLE);

        }else {
            holder.noonHeartRate.setTextColor(context.getResources().getColor(R.color.color_463636_100));
            holder.nooHeaOvertop.setVisibility(View.INVISIBLE);
            holder.nooHeaTooLow.setVisibility(View.INVISIBLE);
        }

        //判断早上心跳的血压正常状态，给早上心跳设置正常颜色
        if (bloodRecord.getMorningHeartRate().isEmpty()||Integer.valueOf(bloodRecord.getMorningHeartRate())==0){
            /*
            数值为0时隐藏提示图标
             */
            if (Integer.valueOf(bloodRecord.getMorningHeartRate())==0){
                // Zero morning heart rate: default colour, no icons, matching the "/" text set
                // earlier.
                holder.morningHeartRate.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                holder.morHeaOvertop.setVisibility(View.INVISIBLE);
                holder.morHeaTooLow.setVisibility(View.INVISIBLE);
            }
        }else if (Integer.valueOf(bloodRecord.getMorningHeartRate())>100){
            // Example: a morning rate of 120 is above 100, so the value turns data_over_top and
            // morHeaOvertop appears.
            holder.morningHeartRate.setTextColor(context.getResources().getColor(R.color.data_over_top));
            holder.morHeaOvertop.setVisibility(View.VISIBLE);
            holder.morHeaTooLow.setVisibility(View.INVISIBLE);

        }else if (Integer.valueOf(bloodRecord.getMorningHeartRate())<60){
            holder.morningHeartRate.setTextColor(context.getResources().getColor(R.color.data_normal));
            holder.morHeaOvertop.setVisibility(View.INVISIBLE);
            holder.morHeaTooLow.setVisibility(View.VISIBLE);

        }else {
            // Morning rates from 60 to 100 clear both icons and keep the default colour.
            holder.morningHeartRate.setTextColor(context.getResources().getColor(R.color.color_463636_100));
            holder.morHeaOvertop.setVisibility(View.INVISIBLE);
            holder.morHeaTooLow.setVisibility(View.INVISIBLE);
        }


        /*
        判断早上收缩压的血压是否正常状态，给早上收缩压设置正常颜色
         */
        if (bloodRecord.getMorningSystolicPressure().isEmpty()||Integer.valueOf(bloodRecord.getMorningSystolicPressure())==0){
            /*
            数值为0时隐藏提示图标
             */
            if (Integer.valueOf(bloodRecord.getMorningSystolicPressure())==0){
                // Systolic readings use different bands from heart rate. Above 129 is over range,
                // below 90 is under range, and 90 through 129 is normal.
                holder.morningSystolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                holder.morSysOvertop.setVisibility(View.INVISIBLE);
                holder.morSysTooLow.setVisibility(View.INVISIBLE);
            }
        }else if (Integer.valueOf(bloodRecord.getMorningSystolicPressure())>129){
            // Example: 130 lands here, while 129 falls through to the final else.
            holder.morningSystolicPressure.setTextColor(context.getResources().getColor(R.color.data_over_top));
            holder.morSysOvertop.setVisibility(View.VISIBLE);
            holder.morSysTooLow.setVisibility(View.INVISIBLE);

        }else if (Integer.valueOf(bloodRecord.getMorningSystolicPressure())<90){

            // Example: 89 lands here and shows morSysTooLow; 90 counts as normal.
            holder.morningSystolicPressure.setTextColor(context.getResources().getColor(R.color.data_normal));
            holder.morSysOvertop.setVisibility(View.INVISIBLE);
            holder.morSysTooLow.setVisibility(View.VISIBLE);

        }else {
            // Normal morning systolic: both icons hidden so a recycled row loses any earlier flag.
            holder.morningSystolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
            holder.morSysOvertop.setVisibility(View.INVISIBLE);
            holder.morSysTooLow.setVisibility(View.INVISIBLE);
        }

        /**
         * 判断早上舒张压的血压是否正常状态，给早上舒张压设置正常颜色
         */
        if (bloodRecord.getMorningDiastolicPressure().isEmpty()||Integer.valueOf(bloodRecord.getMorningDiastolicPressure())==0){
            /*
            数值为0时隐藏提示图标
             */
            if (Integer.valueOf(bloodRecord.getMorningDiastolicPressure())==0){
                // Zero morning diastolic: default colour and no icons, as for the other zero
                // readings.
                holder.morningDiastolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                holder.morDisOvertop.setVisibility(View.INVISIBLE);
                holder.morDisTooLow.setVisibility(View.INVISIBLE);
            }
        }else if (Integer.valueOf(bloodRecord.getMorningDiastolicPressure())>=85){
            // Diastolic uses an inclusive upper bound, unlike systolic. 85 or more is over range,
            // below 60 is under range, and 60 through 84 is normal. Example: 85 lands here, 84
            // does not.
            holder.morningDiastolicPressure.setTextColor(context.getResources().getColor(R.color.data_over_top));
            holder.morDisOvertop.setVisibility(View.VISIBLE);
            holder.morDisTooLow.setVisibility(View.INVISIBLE);

        }else if (Integer.valueOf(bloodRecord.getMorningDiastolicPressure())<60){
            // Example: a morning diastolic of 59 shows morDisTooLow in the data_normal colour.
            holder.morningDiastolicPressure.setTextColor(context.getResources().getColor(R.color.data_normal));
            holder.morDisOvertop.setVisibility(View.INVISIBLE);
            holder.morDisTooLow.setVisibility(View.VISIBLE);

        }else {
            // Morning diastolic from 60 to 84 resets the colour and hides both icons.
            holder.morningDiastolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
            holder.morDisOvertop.setVisibility(View.INVISIBLE);
            holder.morDisTooLow.setVisibility(View.INVISIBLE);

        }

        /**
         * 判断中午收缩压的血压是否正常状态，给中午收缩压设置正常颜色
         */
        if (bloodRecord.getNoonSystolicPressure().isEmpty()||Integer.valueOf(bloodRecord.getNoonSystolicPressure())==0){
            /*
            数值为0时隐藏提示图标
             */
            if (Integer.valueOf(bloodRecord.getNoonSystolicPressure())==0){
                // Noon systolic repeats the morning systolic rules with the noo-prefixed icon
                // views.
                holder.noonSystolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                holder.nooSysOvertop.setVisibility(View.INVISIBLE);
                holder.nooSysTooLow.setVisibility(View.INVISIBLE);
            }
        }else if (Integer.valueOf(bloodRecord.getNoonSystolicPressure())>129){
            // Example: a noon systolic of 140 is above 129, so nooSysOvertop shows.
            holder.noonSystolicPressure.setTextColor(context.getResources().getColor(R.color.data_over_top));
            holder.nooSysOvertop.setVisibility(View.VISIBLE);
            holder.nooSysTooLow.setVisibility(View.INVISIBLE);

        }else if (Integer.valueOf(bloodRecord.getNoonSystolicPressure())<90){
            // Example: a noon systolic of 85 is below 90, so nooSysTooLow shows.
            holder.noonSystolicPressure.setTextColor(context.getResources().getColor(R.color.data_normal));
            holder.nooSysOvertop.setVisibility(View.INVISIBLE);
            holder.nooSysTooLow.setVisibility(View.VISIBLE);

        }else {

            // Noon systolic from 90 to 129 clears both icons and restores the default colour.
            holder.noonSystolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
            holder.nooSysOvertop.setVisibility(View.INVISIBLE);
            holder.nooSysTooLow.setVisibility(View.INVISIBLE);

        }
        /**
         * 判断中午舒张压的血压是否正常状态，给中午舒张压设置正常颜色
         */
        if (bloodRecord.getNoonDiastolicPressure().isEmpty()||Integer.valueOf(bloodRecord.getNoonDiastolicPressure())==0){
            /*
            数值为0时隐藏提示图标
             */
            if (Integer.valueOf(bloodRecord.getNoonDiastolicPressure())==0){
                // Noon diastolic repeats the morning diastolic rules, including the inclusive 85
                // bound.
                holder.noonDiastolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                holder.nooDisOvertop.setVisibility(View.INVISIBLE);
                holder.nooDisTooLow.setVisibility(View.INVISIBLE);
            }
        }else if (Integer.valueOf(bloodRecord.getNoonDiastolicPressure())>=85){
            // Example: a noon diastolic of 90 is at least 85, so nooDisOvertop shows.
            holder.noonDiastolicPressure.setTextColor(context.getResources().getColor(R.color.data_over_top));
            holder.nooDisOvertop.setVisibility(View.VISIBLE);
            holder.nooDisTooLow.setVisibility(View.INVISIBLE);

        }else if (Integer.valueOf(bloodRecord.getNoonDiastolicPressure())<60){
            holder.noonDiastolicPressure.setTextColor(context.getResources().getColor(R.color.data_normal));
            holder.nooDisOvertop.setVisibility(View.INVISIBLE);
            holder.nooDisTooLow.setVisibility(View.VISIBLE);

        }else {
            // Noon diastolic from 60 to 84 is normal; both icons are hidden.
            holder.noonDiastolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
            holder.nooDisOvertop.setVisibility(View.INVISIBLE);
            holder.nooDisTooLow.setVisibility(View.INVISIBLE);

        }
        /**
         * 判断晚上收缩压的血压是否正常状态，给晚上收缩压设置正常颜色
         */
        if (bloodRecord.getNightSystolicPressure().isEmpty()||Integer.valueOf(bloodRecord.getNightSystolicPressure())==0){
            /*
            数值为0时隐藏提示图标
             */
            if (Integer.valueOf(bloodRecord.getNightSystolicPressure())==0){
                // Night systolic uses the same 90 and 129 limits as the morning and noon blocks.
                holder.nightSystolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                holder.nigSysOvertop.setVisibility(View.INVISIBLE);
                holder.nigSysTooLow.setVisibility(View.INVISIBLE);
            }
        }else if (Integer.valueOf(bloodRecord.getNightSystolicPressure())>129){
            // Example: a night systolic of 150 shows nigSysOvertop in data_over_top.
            holder.nightSystolicPressure.setTextColor(context.getResources().getColor(R.color.data_over_top));
            holder.nigSysOvertop.setVisibility(View.VISIBLE);
            holder.nigSysTooLow.setVisibility(View.INVISIBLE);

        }else if (Integer.valueOf(bloodRecord.getNightSystolicPressure())<90){
            // Example: a night systolic of 80 shows nigSysTooLow.
            holder.nightSystolicPressure.setTextColor(context.getResources().getColor(R.color.data_normal));
            holder.nigSysOvertop.setVisibility(View.INVISIBLE);
            holder.nigSysTooLow.setVisibility(View.VISIBLE);

        }else {
            holder.nightSystolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
            holder.nigSysOvertop.setVisibility(View.INVISIBLE);
            holder.nigSysTooLow.setVisibility(View.INVISIBLE);
        }
        /**
         * 判断晚上舒张压的血压是否正常状态，给晚上舒张压设置正常颜色
         */
        if (bloodRecord.getNightDiastolicPressure().isEmpty()||Integer.valueOf(bloodRecord.getNightDiastolicPressure())==0){
            /*
            数值为0时隐藏提示图标
             */
            if (Integer.valueOf(bloodRecord.getNightDiastolicPressure())==0){
                // Night diastolic is the last reading classified in the bind.
                holder.nightDiastolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                holder.nigDisOvertop.setVisibility(View.INVISIBLE);
                holder.nigDisTooLow.setVisibility(View.INVISIBLE);
            }
        }else if (Integer.valueOf(bloodRecord.getNightDiastolicPressure())>=85){
            // Example: a night diastolic of 85 lands here because the test is >= 85.
            holder.nightDiastolicPressure.setTextColor(context.getResources().getColor(R.color.data_over_top));
            holder.nigDisOvertop.setVisibility(View.VISIBLE);
            holder.nigDisTooLow.setVisibility(View.INVISIBLE);

        }else if (Integer.valueOf(bloodRecord.getNightDiastolicPressure())<60){
            holder.nightDiastolicPressure.setTextColor(context.getResources().getColor(R.color.data_normal));
            holder.nigDisOvertop.setVisibility(View.INVISIBLE);
            holder.nigDisTooLow.setVisibility(View.VISIBLE);

        }else {
            // After this last branch, every reading in the row has its text, colour and icon pair
            // set for the current record.
            holder.nightDiastolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
            holder.nigDisOvertop.setVisibility(View.INVISIBLE);
            holder.nigDisTooLow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Creates one holder per inflated row. viewType is ignored because every row uses
     * item_recyclerview_record. RecyclerView calls this only when it has no spare holder to reuse.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params be resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_record, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Replaces the list reference only and sends no change notification. The caller must follow it
     * with notifyDataSetChanged or a finer notify call, or RecyclerView keeps the old count and
     * rows.
     */
    public void setBloodRecords(List<BloodRecord> bloodRecords) {
        this.bloodRecords = bloodRecords;
    }

    /**
     * Looks up each row view once when the holder is created, so onBindViewHolder writes to fields
     * instead of searching the view tree on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView systolicPressure;
        public TextView diastolicPressure;
        public TextView heartRate;
        public TextView index;

        public TextView tv_item_remark_morning;
        public TextView tv_item_remark_noon;
        public TextView tv_item_remark_night;

        public TextView morningSystolicPressure;
        public TextView morningDiastolicPressure;
        public TextView morningHeartRate;
        public TextView noonSystolicPressure;
        public TextView noonDiastolicPressure;
        public TextView noonHeartRate;
        public TextView nightSystolicPressure;
        public TextView nightDiastolicPressure;
        public TextView nightHeartRate;
        public ImageView morning;
        public ImageView noon;
        public ImageView night;
        public ImageView morningIndex;
        public ImageView noonIndex;
        public ImageView nightIndex;

        /**
         * Over-range markers for systolic and diastolic, one per time of day. They are toggled
         * between VISIBLE and INVISIBLE; INVISIBLE keeps their layout space, so toggling does not
         * shift neighbouring views.
         */
        public ImageView morSysOvertop;
        public ImageView morDisOvertop;
        public ImageView nooSysOvertop;
        public ImageView nooDisOvertop;
        public ImageView nigSysOvertop;
        public ImageView nigDisOvertop;

        /**
         * Under-range partners of the markers above; after a bind, at most one of each over/under
         * pair is visible.
         */
        public ImageView morSysTooLow;
        public ImageView morDisTooLow;
        public ImageView nooSysTooLow;
        public ImageView nooDisTooLow;
        public ImageView nigSysTooLow;
        public ImageView nigDisTooLow;

        /**
         * Heart-rate over-range markers for morning, noon and night, paired with the under-range
         * markers below.
         */
        public ImageView morHeaOvertop;
        public ImageView nooHeaOvertop;
        public ImageView nigHeaOvertop;

        public ImageView morHeaTooLow;
        public ImageView nooHeaTooLow;
        public ImageView nigHaeTooLow;



        /**
         * Each findViewById searches only this row's subtree, so holders for different rows never
         * share views.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Row-level text views looked up from the inflated row.
            date = itemView.findViewById(R.id.tv_date);
            systolicPressure = itemView.findViewById(R.id.tv_systolic_Pressure);
            diastolicPressure = itemView.findViewById(R.id.tv_diastolic_Pressure);
            heartRate = itemView.findViewById(R.id.tv_heart_Rate);
            index = itemView.findViewById(R.id.tv_index);

            tv_item_remark_morning=itemView.findViewById(R.id.tv_item_remark_morning);
            tv_item_remark_noon=itemView.findViewById(R.id.tv_item_remark_noon);
            tv_item_remark_night=itemView.findViewById(R.id.tv_item_remark_night);

            // Value cells that onBindViewHolder fills with the reading text or "/" and recolours
            // by band.
            morningSystolicPressure=itemView.findViewById(R.id.tv_recyclerView_mnr_sys);
            morningDiastolicPressure=itemView.findViewById(R.id.tv_recyclerView_mnr_dis);
            morningHeartRate=itemView.findViewById(R.id.tv_heart_rate_mor);
            noonSystolicPressure=itemView.findViewById(R.id.tv_recyclerView_noo_sys);
            noonDiastolicPressure=itemView.findViewById(R.id.tv_recyclerView_noo_dis);
            noonHeartRate=itemView.findViewById(R.id.tv_heart_rate_noo);
            nightSystolicPressure=itemView.findViewById(R.id.tv_recyclerView_nig_sys);
            nightDiastolicPressure=itemView.findViewById(R.id.tv_recyclerView_nig_dis);
            nightHeartRate=itemView.findViewById(R.id.tv_heart_rate_nig);

            morning=itemView.findViewById(R.id.iv_item_morning);
            noon=itemView.findViewById(R.id.iv_item_noon);
            night=itemView.findViewById(R.id.iv_item_night);
            // Targets of setImageResource for the record's per-slot index images.
            morningIndex=itemView.findViewById(R.id.iv_mor_flag);
            noonIndex=itemView.findViewById(R.id.iv_noo_flag);
            nightIndex=itemView.findViewById(R.id.iv_nig_flag);

            // Over-range pressure icons; ids follow the pattern iv_<slot>_<sys|dis>_overtop.
            morSysOvertop=itemView.findViewById(R.id.iv_mor_sys_overtop);
            morDisOvertop=itemView.findViewById(R.id.iv_mor_dis_overtop);
            nooSysOvertop=itemView.findViewById(R.id.iv_noo_sys_overtop);
            nooDisOvertop=itemView.findViewById(R.id.iv_noo_dis_overtop);
            nigSysOvertop=itemView.findViewById(R.id.iv_nig_sys_overtop);
            nigDisOvertop=itemView.findViewById(R.id.iv_nig_dis_overtop);

            // Under-range pressure icons, matching the over-range ids with toolow in place of
            // overtop.
            morSysTooLow=itemView.findViewById(R.id.iv_mor_sys_toolow);
            morDisTooLow=itemView.findViewById(R.id.iv_mor_dis_toolow);
            nooSysTooLow=itemView.findViewById(R.id.iv_noo_sys_toolow);
            nooDisTooLow=itemView.findViewById(R.id.iv_noo_dis_toolow);
            nigSysTooLow=itemView.findViewById(R.id.iv_nig_sys_toolow);
            nigDisTooLow=itemView.findViewById(R.id.iv_nig_dis_toolow);

            // Heart-rate icon lookups; these ids use heart instead of sys or dis.
            morHeaOvertop=itemView.findViewById(R.id.iv_mor_heart_overtop);
            nooHeaOvertop=itemView.findViewById(R.id.iv_noo_heart_overtop);
            nigHeaOvertop=itemView.findViewById(R.id.iv_nig_heart_overtop);

            morHeaTooLow=itemView.findViewById(R.id.iv_mor_heart_toolow);
            nooHeaTooLow=itemView.findViewById(R.id.iv_noo_heart_toolow);
            nigHaeTooLow=itemView.findViewById(R.id.iv_nig_heart_toolow);
        }
    }
}
