package com.talriria.tingche.jobs;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talriria.tingche.R;
import com.talriria.tingche.ui.activity.FaqsDetailActivity;

import org.junit.Test;

/** Job 69: the legacy Q&A module, which nothing opens any more: its detail screen by intent. */
public class QaLegacyTest extends QaBaseTest {

    @Test
    public void legacyDetailShowsQuestionAndAnswers() {
        loadConfig();
        FaqsDetailActivity d = start(FaqsDetailActivity.class, new Intent().putExtra("id", "501"));
        TextView title = d.findViewById(R.id.tv_faqs_title);
        waitUntil(() -> title.getText().length() > 0);
        assertTrue(title.getText().toString().contains("捷达冷车启动困难怎么办"));
        assertTrue(texts(d.findViewById(R.id.tv_name)).contains("老王修车"));
        RecyclerView answers = d.findViewById(R.id.recyclerview);
        assertTrue(texts(row(answers, 0)).contains("1个回答"));
        assertTrue(texts(row(answers, 1)).toString(), texts(row(answers, 1)).contains("先查水温传感器，再看喷油嘴"));
    }
}
