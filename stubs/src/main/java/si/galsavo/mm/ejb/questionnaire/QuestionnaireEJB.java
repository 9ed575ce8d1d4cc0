// Stand-in for the maker's QuestionnaireEJB: finds the active questionnaire (QUESTIONNAIRE, act "Y")
// by its code; the posted answers have no stand-in table and are stored in STUB_CALL_LOG.
package si.galsavo.mm.ejb.questionnaire;

import java.util.Map;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import si.galsavo.common.enums.YesNoKey;
import si.galsavo.mm.ejb.StubCalls;
import si.galsavo.mm.entities.Questionnaire;
import si.galsavo.mm.util.QueryUtils;
import si.galsavo.mm.utils.data.MarinaProxy;

@Stateless
public class QuestionnaireEJB implements QuestionnaireEJBLocal {

	@PersistenceContext
	private EntityManager em;

	@Override
	public Questionnaire getActiveQuestionnaireByCode(String code) {
		return QueryUtils.getFirstResultOrNull(em.createQuery("SELECT q FROM Questionnaire q WHERE q.koda = :code AND q.act = :yes ORDER BY q.id", Questionnaire.class)
				.setParameter("code", code).setParameter("yes", YesNoKey.YES.engVal()));
	}

	@Override
	public void checkAndInsertQuestionnaireAnswersFromPostParameters(MarinaProxy proxy, Long questionnaireId, Map<String, String> parameters, boolean flag) {
		StubCalls.record(em, "QuestionnaireEJB", "checkAndInsertQuestionnaireAnswersFromPostParameters", proxy.getUser(), questionnaireId, parameters, flag);
	}
}
