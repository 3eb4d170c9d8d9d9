/*
 * Builds the score-sheet rows, pairing the question at position i of the quiz list with the Right
 * or Wrong string at position i of the result list. The row count comes from the result list
 * alone. A bank of 40 with 20 results therefore shows 20 rows, covering bank entries 0 to 19 in
 * order. Each row is inflated from score_item_layout, and its ViewHolder keeps the two TextViews
 * so that binding only sets their text.
 */
package com.calvaro.htmlquiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists the questions of a round on the score sheet, each with its Right or Wrong result. It gets
 * the whole shuffled bank and the round's results; entry i of the results belongs to entry i of
 * the bank, so there is one row per result.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<QuizModel> quizModelArrayList;
    private final ArrayList<RightWrongModel> rightWrongModelArrayList;

    public RecyclerViewAdapter(Context context, ArrayList<QuizModel> quizModelArrayList, ArrayList<RightWrongModel> rightWrongModelArrayList) {
        this.context = context;
        this.quizModelArrayList = quizModelArrayList;
        this.rightWrongModelArrayList = rightWrongModelArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the layout's params while leaving it
        // to the RecyclerView to add the row.
        View view = LayoutInflater.from(context).inflate(R.layout.score_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.question_textView.setText(quizModelArrayList.get(position).getQuestion());
        holder.result_textView.setText(rightWrongModelArrayList.get(position).getRightWrong());
    }

    @Override
    public int getItemCount() {
        // Counting results rather than questions keeps every bound position valid while the result
        // list is no longer than the bank. A longer result list would make the question lookup in
        // onBindViewHolder throw IndexOutOfBoundsException.
        return rightWrongModelArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView question_textView, result_textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            question_textView = itemView.findViewById(R.id.question_textView);
            result_textView = itemView.findViewById(R.id.result_textView);
        }
    }
}
