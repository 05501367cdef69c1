/*
 * Shows a list of strings as chips, with the one at position choice drawn as selected; tapping a
 * chip makes it the choice and redraws every row. Since choice starts at 0, the first chip is
 * selected before any tap.
 */
package com.drarolia.player.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarolia.player.R;

import java.util.ArrayList;

public class RecyclerPopularityAdapter extends RecyclerView.Adapter<RecyclerPopularityAdapter.PopularityViewHolder>{
    // 리스트
    ArrayList<String> popularityArrayList;

    // 정수형
    int choice;

    public RecyclerPopularityAdapter(ArrayList<String> popularityArrayList){
        this.popularityArrayList = popularityArrayList;
    }

    @Override
    public PopularityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_popularity, parent, false);
        return new PopularityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PopularityViewHolder holder, int position) {
        // 텍스트 설정
        String text = popularityArrayList.get(position);
        holder.recyclerPopularityText.setText(text);

        // 선택 처리
        if(choice == position){
            holder.recyclerPopularityText.setTextColor(Color.parseColor("#000000"));
            holder.recyclerPopularityText.setBackgroundResource(R.drawable.shape_stroke_3023ae_radius14_solid_ffffff);
        }else{
            holder.recyclerPopularityText.setTextColor(Color.parseColor("#655f6f"));
            holder.recyclerPopularityText.setBackgroundResource(R.drawable.shape_stroke_gray_radius14);
        }

        holder.recyclerPopularityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured when the row was bound becomes the choice, and
                // notifyDataSetChanged rebinds every row so the previously chosen chip loses its
                // highlight.
                choice = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list would fail here, so the constructor needs a list, which may be empty.
        return popularityArrayList.size();
    }

    class PopularityViewHolder extends RecyclerView.ViewHolder{
        // 텍스트뷰
        TextView recyclerPopularityText;

        public PopularityViewHolder(View view) {
            super(view);

            // 바인딩
            recyclerPopularityText = view.findViewById(R.id.recycler_popularity_text);
        }
    }
}
