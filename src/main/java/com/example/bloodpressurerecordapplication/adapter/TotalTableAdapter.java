/*
 * Binds a list of blood-pressure records to rows of a RecyclerView table, showing one time slot
 * per row: morning, noon or night, chosen by the type field. onCreateViewHolder inflates each row,
 * and the nested ViewHolder has ButterKnife fill in its views. onBindViewHolder then writes the
 * date, remark and readings, and colours each reading against fixed limits. It also shows or hides
 * the too-high and too-low flag images. Because RecyclerView reuses holders, every branch sets the
 * colours and flags again. The final line of the bind method and the early returns work together
 * to decide whether the diastolic low flag stays visible.
 */
package com.example.bloodpressurerecordapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.bloodpressurerecordapplication.R;
import com.example.bloodpressurerecordapplication.bean.BloodRecord;

import java.util.List;

public class TotalTableAdapter extends RecyclerView.Adapter<TotalTableAdapter.ViewHolder> {
    /**
     * The list is read by position on every bind and its size is the row count; setBloodRecords
     * replaces the reference rather than copying it.
     */
    public List<BloodRecord> bloodRecords;
    public Context context;
    /**
     * Selects the slot to show: 0 reads the morning getters, 1 the noon getters, 2 the night
     * getters, and any other value skips all reading and remark binding.
     */
    public int type=0;

    /**
     * Stores the list, the context used for resource lookups, and the initial slot type; nothing
     * is bound until RecyclerView asks.
     */
    public TotalTableAdapter(List<BloodRecord> bloodRecords, Context context,int type) {
        this.bloodRecords = bloodRecords;
        this.context = context;
        this.type=type;
    }

    @Override
    public int getItemCount() {
        // A null list would throw here, so callers must pass a list, even an empty one, which
        // simply gives zero rows.
        return bloodRecords.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        BloodRecord bloodRecord = bloodRecords.get(position);
        viewHolder.tv_date.setText(bloodRecord.getDate());
        // Only the last row gets the background drawable and hides its divider; INVISIBLE keeps
        // the divider's space, so row heights stay equal. Both branches set both properties, so a
        // reused holder never keeps the last-row look.
        if (position == bloodRecords.size()-1) {
            viewHolder.llt_data.setBackground(context.getResources().getDrawable(R.drawable.background_record_item));
            viewHolder.view_line.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.llt_data.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff_100));
            viewHolder.view_line.setVisibility(View.VISIBLE);
        }

        // The header row is shown only above position 0; GONE removes its space from every other
        // row.
        if (position==0){
            viewHolder.llt_title.setVisibility(View.VISIBLE);
        }else {
            viewHolder.llt_title.setVisibility(View.GONE);
        }

        switch (this.type){
            // The morning readings are strings; each is parsed with Integer.valueOf, so they must
            // be integer text, or a NumberFormatException ends the bind.
            case 0:
                // A remark is shown as-is unless it is null, the literal "无", or the literal text
                // "null", in which case the fixed "备注：无" label is used.
                if (bloodRecord.getMorningRemark() != null && !bloodRecord.getMorningRemark().equals("无") && !bloodRecord.getMorningRemark().equals("null")) {
                    viewHolder.tv_item_remark_morning.setText("" + bloodRecord.getMorningRemark());
                } else {
                    viewHolder.tv_item_remark_morning.setText("备注：无");
                }
                //若是0则显示“/”
                if (Integer.valueOf(bloodRecord.getMorningSystolicPressure()) != 0) {
                    // Integer.valueOf runs before any emptiness check, so an empty string throws
                    // here rather than reaching the later isEmpty tests.
                    viewHolder.morningSystolicPressure.setText(bloodRecord.getMorningSystolicPressure());
                } else {
                    viewHolder.morningSystolicPressure.setText("/");
                }
                if (Integer.valueOf(bloodRecord.getMorningDiastolicPressure()) != 0) {
                    viewHolder.morningDiastolicPressure.setText(bloodRecord.getMorningDiastolicPressure());
                } else {
                    viewHolder.morningDiastolicPressure.setText("/");
                }
                if (Integer.valueOf(bloodRecord.getMorningHeartRate()) != 0) {
                    viewHolder.morningHeartRate.setText(bloodRecord.getMorningHeartRate());
                } else {
                    viewHolder.morningHeartRate.setText("/");
                }
                // The index getter supplies a drawable resource id, so the slot's indicator image
                // comes straight from that id.
                viewHolder.morningIndex.setImageResource(bloodRecord.getMorningIndex());



                // 显示心率异常标志
                if (!bloodRecord.getMorningHeartRate().isEmpty() && Integer.valueOf(bloodRecord.getMorningHeartRate()) != 0) {
                    // Heart-rate limits: above 100 uses the over-top colour and the high flag,
                    // below 60 uses the data_normal colour and the low flag, and anything else
                    // uses the default colour with both flags hidden. For example, 105 is high, 55
                    // is low and 72 is neither. Each branch sets both flags because a recycled
                    // holder may still show a flag from another record.
                    if (Integer.valueOf(bloodRecord.getMorningHeartRate()) > 100) {
                        viewHolder.morningHeartRate.setTextColor(context.getResources().getColor(R.color.data_over_top));
                        viewHolder.morHeaOvertop.setVisibility(View.VISIBLE);
                        viewHolder.morHeaTooLow.setVisibility(View.INVISIBLE);
                    } else if (Integer.valueOf(bloodRecord.getMorningHeartRate()) < 60) {
                        viewHolder.morningHeartRate.setTextColor(context.getResources().getColor(R.color.data_normal));
                        viewHolder.morHeaOvertop.setVisibility(View.INVISIBLE);
                        viewHolder.morHeaTooLow.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.morningHeartRate.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                        viewHolder.morHeaOvertop.setVisibility(View.INVISIBLE);
                        viewHolder.morHeaTooLow.setVisibility(View.INVISIBLE);
                    }
                }else if (Integer.valueOf(bloodRecord.getMorningHeartRate())==0){
                    // A zero reading, shown as "/", still resets the colour and hides both
                    // heart-rate flags, so a reused row cannot carry over an earlier warning.
                    viewHolder.morningHeartRate.setTextColor(context.getResources().getColor(R.color.color_463636_100));

                    viewHolder.morHeaOvertop.setVisibility(View.INVISIBLE);
                    viewHolder.morHeaTooLow.setVisibility(View.INVISIBLE);

            }
                // 显示高压异常标志
                if (!bloodRecord.getMorningSystolicPressure().isEmpty() && Integer.valueOf(bloodRecord.getMorningSystolicPressure()) != 0) {
                    // Systolic limits: above 129 is high and below 90 is low. So 130 shows the
                    // high flag, 129 shows neither, and 89 shows the low flag. The colours and
                    // flags follow the same pattern as heart rate.
                    if (Integer.valueOf(bloodRecord.getMorningSystolicPressure()) > 129) {
                        viewHolder.morningSystolicPressure.setTextColor(context.getResources().getColor(R.color.data_over_top));
                        viewHolder.morSysOvertop.setVisibility(View.VISIBLE);
                        viewHolder.morSysTooLow.setVisibility(View.INVISIBLE);
                    } else if (Integer.valueOf(bloodRecord.getMorningSystolicPressure()) < 90) {
                        viewHolder.morningSystolicPressure.setTextColor(context.getResources().getColor(R.color.data_normal));
                        viewHolder.morSysOvertop.setVisibility(View.INVISIBLE);
                        viewHolder.morSysTooLow.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.morningSystolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                        viewHolder.morSysOvertop.setVisibility(View.INVISIBLE);
                        viewHolder.morSysTooLow.setVisibility(View.INVISIBLE);
                    }
                }else if (Integer.valueOf(bloodRecord.getMorningSystolicPressure())==0){
                    // Zero systolic resets the colour and both systolic flags, matching the
                    // heart-rate zero case.
                    viewHolder.morningSystolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));

                    viewHolder.morSysOvertop.setVisibility(View.INVISIBLE);
                    viewHolder.morSysTooLow.setVisibility(View.INVISIBLE);

                }



                // 显示低压异常标志
                if (!bloodRecord.getMorningDiastolicPressure().isEmpty() && Integer.valueOf(bloodRecord.getMorningDiastolicPressure()) != 0) {
                    // Diastolic limits: 85 and above is high, below 60 is low, and 60 to 84 is
                    // normal. Unlike the other readings, no branch here hides the low flag; the
                    // line after the switch does that instead.
                    if (Integer.valueOf(bloodRecord.getMorningDiastolicPressure()) < 85) {
                        if (Integer.valueOf(bloodRecord.getMorningDiastolicPressure()) < 60) {
                            viewHolder.morningDiastolicPressure.setTextColor(context.getResources().getColor(R.color.data_normal));
                            viewHolder.morDisOvertop.setVisibility(View.INVISIBLE);
                            viewHolder.morDisTooLow.setVisibility(View.VISIBLE);
                            // The return leaves onBindViewHolder before the statement after the
                            // switch, which would hide the low flag; this is the only way the low
                            // flag stays visible. For example, 58 reaches this return with the
                            // flag shown.
                            return;
                        } else {
                            // 60 to 84 takes the default colour and hides the high flag; the low
                            // flag is hidden later, after the break.
                            viewHolder.morningDiastolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                            viewHolder.morDisOvertop.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // A value of 85 or more, for example 90, shows the high flag; the low flag
                        // is cleared after the switch.
                        viewHolder.morningDiastolicPressure.setTextColor(context.getResources().getColor(R.color.data_over_top));
                        viewHolder.morDisOvertop.setVisibility(View.VISIBLE);
                    }
                }else if (Integer.valueOf(bloodRecord.getMorningDiastolicPressure())==0){
                    // For zero, only the high flag is hidden here; the low flag is hidden after
                    // the switch.
                    viewHolder.morningDiastolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));

                    viewHolder.morDisOvertop.setVisibility(View.INVISIBLE);

                }
                // Breaking rather than returning lets control reach the final line that hides the
                // diastolic low flag.
                break;



            // The noon case repeats the morning logic with the noon getters. It writes into the
            // same view fields, whose names say morning, because a row only ever shows one slot.
            case 1:
                if (bloodRecord.getNoonRemark() != null && !bloodRecord.getNoonRemark().equals("无") && !bloodRecord.getNoonRemark().equals("null")) {
                    viewHolder.tv_item_remark_morning.setText("" + bloodRecord.getNoonRemark());
                } else {
                    viewHolder.tv_item_remark_morning.setText("备注：无");
                }
                //若是0则显示“/”
                if (Integer.valueOf(bloodRecord.getNoonSystolicPressure()) != 0) {
                    viewHolder.morningSystolicPressure.setText(bloodRecord.getNoonSystolicPressure());
                } else {
                    viewHolder.morningSystolicPressure.setText("/");
                }
                if (Integer.valueOf(bloodRecord.getNoonDiastolicPressure()) != 0) {
                    viewHolder.morningDiastolicPressure.setText(bloodRecord.getNoonDiastolicPressure());
                } else {
                    viewHolder.morningDiastolicPressure.setText("/");
                }
                if (Integer.valueOf(bloodRecord.getNoonHeartRate()) != 0) {
                    viewHolder.morningHeartRate.setText(bloodRecord.getNoonHeartRate());
                } else {
                    viewHolder.morningHeartRate.setText("/");
                }
                // The noon indicator image comes from the noon index resource id.
                viewHolder.morningIndex.setImageResource(bloodRecord.getNoonIndex());



                // 显示心率异常标志
                if (!bloodRecord.getNoonHeartRate().isEmpty() && Integer.valueOf(bloodRecord.getNoonHeartRate()) != 0) {

                    // The noon heart-rate limits are the same as for morning: above 100 is high
                    // and below 60 is low.
                    if (Integer.valueOf(bloodRecord.getNoonHeartRate()) > 100) {
                        viewHolder.morningHeartRate.setTextColor(context.getResources().getColor(R.color.data_over_top));
                        viewHolder.morHeaOvertop.setVisibility(View.VISIBLE);
                        viewHolder.morHeaTooLow.setVisibility(View.INVISIBLE);
                    } else if (Integer.valueOf(bloodRecord.getNoonHeartRate()) < 60) {
                        viewHolder.morningHeartRate.setTextColor(context.getResources().getColor(R.color.data_normal));
                        viewHolder.morHeaOvertop.setVisibility(View.INVISIBLE);
                        viewHolder.morHeaTooLow.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.morningHeartRate.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                        viewHolder.morHeaOvertop.setVisibility(View.INVISIBLE);
                        viewHolder.morHeaTooLow.setVisibility(View.INVISIBLE);
                    }
                }else if (Integer.valueOf(bloodRecord.getNoonHeartRate())==0){
                    viewHolder.morningHeartRate.setTextColor(context.getResources().getColor(R.color.color_463636_100));

                    viewHolder.morHeaOvertop.setVisibility(View.INVISIBLE);

                    viewHolder.morHeaTooLow.setVisibility(View.INVISIBLE);



                }

                // 显示高压异常标志
                if (!bloodRecord.getNoonSystolicPressure().isEmpty() && Integer.valueOf(bloodRecord.getNoonSystolicPressure()) != 0) {
                    // The noon systolic limits are also above 129 for high and below 90 for low.
                    if (Integer.valueOf(bloodRecord.getNoonSystolicPressure()) > 129) {
                        viewHolder.morningSystolicPressure.setTextColor(context.getResources().getColor(R.color.data_over_top));
                        viewHolder.morSysOvertop.setVisibility(View.VISIBLE);
                        viewHolder.morSysTooLow.setVisibility(View.INVISIBLE);
                    } else if (Integer.valueOf(bloodRecord.getNoonSystolicPressure()) < 90) {
                        viewHolder.morningSystolicPressure.setTextColor(context.getResources().getColor(R.color.data_normal));
                        viewHolder.morSysOvertop.setVisibility(View.INVISIBLE);
                        viewHolder.morSysTooLow.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.morningSystolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                        viewHolder.morSysOvertop.setVisibility(View.INVISIBLE);
                        viewHolder.morSysTooLow.setVisibility(View.INVISIBLE);
                    }
                }else if (Integer.valueOf(bloodRecord.getNoonSystolicPressure())==0){
                    viewHolder.morningSystolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));

                    viewHolder.morSysOvertop.setVisibility(View.INVISIBLE);
                    viewHolder.morSysTooLow.setVisibility(View.INVISIBLE);

                }



                // 显示低压异常标志
                if (!bloodRecord.getNoonDiastolicPressure().isEmpty() && Integer.valueOf(bloodRecord.getNoonDiastolicPressure()) != 0) {
                    // The noon diastolic logic depends on the post-switch hiding of the low flag,
                    // just as in the morning case.
                    if (Integer.valueOf(bloodRecord.getNoonDiastolicPressure()) < 85) {
                        if (Integer.valueOf(bloodRecord.getNoonDiastolicPressure()) < 60) {
                            viewHolder.morningDiastolicPressure.setTextColor(context.getResources().getColor(R.color.data_normal));
                            viewHolder.morDisOvertop.setVisibility(View.INVISIBLE);
                            viewHolder.morDisTooLow.setVisibility(View.VISIBLE);
                            // This return keeps the noon diastolic low flag visible by skipping
                            // the post-switch line that hides it.
                            return;
                        } else {
                            viewHolder.morningDiastolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                            viewHolder.morDisOvertop.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        viewHolder.morningDiastolicPressure.setTextColor(context.getResources().getColor(R.color.data_over_top));
                        viewHolder.morDisOvertop.setVisibility(View.VISIBLE);
                    }
                }else if (Integer.valueOf(bloodRecord.getNoonDiastolicPressure())==0){
                    viewHolder.morningDiastolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));

                    viewHolder.morDisOvertop.setVisibility(View.INVISIBLE);

                }
                break;


            // The night case uses the night getters with the same limits and writes into the same
            // row views.
            case 2:
                if (bloodRecord.getNightRemark() != null && !bloodRecord.getNightRemark().equals("无") && !bloodRecord.getNightRemark().equals("null")) {
                    viewHolder.tv_item_remark_morning.setText("" + bloodRecord.getNightRemark());
                } else {
                    viewHolder.tv_item_remark_morning.setText("备注：无");
                }
                //若是0则显示“/”
                if (Integer.valueOf(bloodRecord.getNightSystolicPressure()) != 0) {
                    viewHolder.morningSystolicPressure.setText(bloodRecord.getNightSystolicPressure());
                } else {
                    viewHolder.morningSystolicPressure.setText("/");
                }
                if (Integer.valueOf(bloodRecord.getNightDiastolicPressure()) != 0) {
                    viewHolder.morningDiastolicPressure.setText(bloodRecord.getNightDiastolicPressure());
                } else {
                    viewHolder.morningDiastolicPressure.setText("/");
                }
                if (Integer.valueOf(bloodRecord.getNightHeartRate()) != 0) {
                    viewHolder.morningHeartRate.setText(bloodRecord.getNightHeartRate());
                } else {
                    viewHolder.morningHeartRate.setText("/");
                }
                // The night indicator image comes from the night index resource id.
                viewHolder.morningIndex.setImageResource(bloodRecord.getNightIndex());


                // 显示心率异常标志
                if (!bloodRecord.getNightHeartRate().isEmpty() && Integer.valueOf(bloodRecord.getNightHeartRate()) != 0) {

                    // The night heart-rate limits match the other slots: above 100 is high and
                    // below 60 is low.
                    if (Integer.valueOf(bloodRecord.getNightHeartRate()) > 100) {
                        viewHolder.morningHeartRate.setTextColor(context.getResources().getColor(R.color.data_over_top));
                        viewHolder.morHeaOvertop.setVisibility(View.VISIBLE);
                        viewHolder.morHeaTooLow.setVisibility(View.INVISIBLE);
                    } else if (Integer.valueOf(bloodRecord.getNightHeartRate()) < 60) {
                        viewHolder.morningHeartRate.setTextColor(context.getResources().getColor(R.color.data_normal));
                        viewHolder.morHeaOvertop.setVisibility(View.INVISIBLE);
                        viewHolder.morHeaTooLow.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.morningHeartRate.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                        viewHolder.morHeaOvertop.setVisibility(View.INVISIBLE);
                        viewHolder.morHeaTooLow.setVisibility(View.INVISIBLE);
                    }
                }else if (Integer.valueOf(bloodRecord.getNightHeartRate())==0){
                    viewHolder.morningHeartRate.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                    viewHolder.morHeaOvertop.setVisibility(View.INVISIBLE);

                    viewHolder.morHeaTooLow.setVisibility(View.INVISIBLE);

                }
                // 显示高压异常标志
                if (!bloodRecord.getNightSystolicPressure().isEmpty() && Integer.valueOf(bloodRecord.getNightSystolicPressure()) != 0) {
                    // The night systolic limits are above 129 for high and below 90 for low.
                    if (Integer.valueOf(bloodRecord.getNightSystolicPressure()) > 129) {
                        viewHolder.morningSystolicPressure.setTextColor(context.getResources().getColor(R.color.data_over_top));
                        viewHolder.morSysOvertop.setVisibility(View.VISIBLE);
                        viewHolder.morSysTooLow.setVisibility(View.INVISIBLE);
                    } else if (Integer.valueOf(bloodRecord.getNightSystolicPressure()) < 90) {
                        viewHolder.morningSystolicPressure.setTextColor(context.getResources().getColor(R.color.data_normal));
                        viewHolder.morSysOvertop.setVisibility(View.INVISIBLE);
                        viewHolder.morSysTooLow.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.morningSystolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                        viewHolder.morSysOvertop.setVisibility(View.INVISIBLE);
                        viewHolder.morSysTooLow.setVisibility(View.INVISIBLE);
                    }
                }else if (Integer.valueOf(bloodRecord.getNightSystolicPressure())==0){
                    viewHolder.morningSystolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                    viewHolder.morSysOvertop.setVisibility(View.INVISIBLE);
                    viewHolder.morSysTooLow.setVisibility(View.INVISIBLE);

                }



                // 显示低压异常标志
                if (!bloodRecord.getNightDiastolicPressure().isEmpty() && Integer.valueOf(bloodRecord.getNightDiastolicPressure()) != 0) {
                    // The night diastolic readings follow the same split as the other slots: 85
                    // and above is high, below 60 is low, and the rest is normal.
                    if (Integer.valueOf(bloodRecord.getNightDiastolicPressure()) < 85) {
                        if (Integer.valueOf(bloodRecord.getNightDiastolicPressure()) < 60) {
                            viewHolder.morningDiastolicPressure.setTextColor(context.getResources().getColor(R.color.data_normal));
                            viewHolder.morDisOvertop.setVisibility(View.INVISIBLE);
                            viewHolder.morDisTooLow.setVisibility(View.VISIBLE);
                            // This return keeps the night low flag on screen by bypassing the
                            // hiding line after the switch.
                            return;
                        } else {
                            viewHolder.morningDiastolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                            viewHolder.morDisOvertop.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        viewHolder.morningDiastolicPressure.setTextColor(context.getResources().getColor(R.color.data_over_top));
                        viewHolder.morDisOvertop.setVisibility(View.VISIBLE);
                    }
                }else if (Integer.valueOf(bloodRecord.getNightDiastolicPressure())==0){
                    viewHolder.morningDiastolicPressure.setTextColor(context.getResources().getColor(R.color.color_463636_100));
                    viewHolder.morDisOvertop.setVisibility(View.INVISIBLE);

                }
                break;

            default:
                // For an unknown type, only the date, background, divider and header are bound;
                // the readings, remark, colours and flags keep whatever the holder last showed.
                return;
        }


        // This line is reached on every slot path except a diastolic reading below 60, which
        // returned early. So after a break, the low flag is always hidden, including on reused
        // holders.
        viewHolder.morDisTooLow.setVisibility(View.INVISIBLE);
    }



    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve against the RecyclerView.
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_total_table, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the row views that ButterKnife looks up by id. Only one set of reading views exists,
     * and every slot type reuses it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        public TextView tv_date;
        @BindView(R.id.tv_recyclerView_mnr_sys)
        public TextView morningSystolicPressure;
        @BindView(R.id.tv_recyclerView_mnr_dis)
        public TextView morningDiastolicPressure;
        @BindView(R.id.tv_heart_rate_mor)
        public TextView morningHeartRate;
        @BindView(R.id.iv_mor_flag)
        public ImageView morningIndex;
        //备注
        @BindView(R.id.tv_item_remark_morning)
        public TextView tv_item_remark_morning;
        /**
         * The divider under the row is hidden only on the last row.
         */
        @BindView(R.id.view_line)
        public View view_line;
        @BindView(R.id.llt_data)
        public LinearLayout llt_data;
        // 血压心率异常标志
        @BindView(R.id.iv_mor_sys_overtop)
        public ImageView morSysOvertop;
        /**
         * Each reading has a pair of high and low flag images, and the bind logic sets both flags
         * of a pair together, except the diastolic low flag, which is cleared after the switch.
         */
        @BindView(R.id.iv_mor_sys_toolow)
        public ImageView morSysTooLow;
        @BindView(R.id.iv_mor_dis_overtop)
        public ImageView morDisOvertop;
        @BindView(R.id.iv_mor_dis_toolow)
        public ImageView morDisTooLow;
        @BindView(R.id.iv_mor_heart_overtop)
        public ImageView morHeaOvertop;
        @BindView(R.id.iv_mor_heart_toolow)
        public ImageView morHeaTooLow;
        @BindView(R.id.llt_title)
        public LinearLayout llt_title;

        public ViewHolder(View view) {
            super(view);
            // The binding must run in the constructor, before onBindViewHolder touches any
            // annotated field; otherwise those fields would still be null.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The list reference is swapped without notifying RecyclerView, so the caller must call a
     * notify method for the rows to refresh.
     */
    public void setBloodRecords(List<BloodRecord> bloodRecords) {
        this.bloodRecords = bloodRecords;
    }

    /**
     * Changing the slot affects only rows bound after this call; already-visible rows keep the old
     * slot until the caller notifies the adapter.
     */
    public void setType(int type) {
        this.type = type;
    }
}
