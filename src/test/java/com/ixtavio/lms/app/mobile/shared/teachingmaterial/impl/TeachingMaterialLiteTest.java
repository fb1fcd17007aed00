/*
 * Round-trips a QuestionLite through the shared JSON mapper and reads it back as the base
 * TeachingMaterialLite. It checks that the concrete class, the GENERATED_QCM type, the id and
 * equals all survive the trip.
 */
package com.ixtavio.lms.app.mobile.shared.teachingmaterial.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtavio.android.children.ui.JsonMapperHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "type" property names the subclass, while a question also keeps its own type. */
@RunWith(RobolectricTestRunner.class)
public class TeachingMaterialLiteTest {

	@Test
	public void questionKeepsItsSubclassAndTypeThroughJson() throws Exception {
		QuestionLite question = new QuestionLite();
		question.setId(3L);
		question.setType("GENERATED_QCM");
		question.setTreePath(new TreePathLite.Builder().assetId(3L).taskId(-1L).build());

		String json = JsonMapperHolder.mapper.writeValueAsString(question);
		TeachingMaterialLite back = JsonMapperHolder.mapper.readValue(json, TeachingMaterialLite.class);

		// The written JSON is the failure message, so a wrong subclass shows what was produced.
		assertTrue(json, back instanceof QuestionLite);
		assertEquals("GENERATED_QCM", back.getType());
		assertEquals(Long.valueOf(3L), back.getId());
		assertEquals(question, back);
	}
}
